package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Looks up parameters stored per URL.
 */
public final class ParameterResolver {
  public final Map<String, Map<String, String>> paramsByUri;

  public ParameterResolver(Map<String, Map<String, String>> paramsByUri) {
    this.paramsByUri = paramsByUri;
  }

  /** Returns a {@link ParameterResolver} that doesn't contain any parameters. */
  public static ParameterResolver empty() {
    return new ParameterResolver(null);
  }

  /**
   * Returns the parameter stored for {@code uri}, or for {@code defaultUrl} when {@code uri} is
   * null, under {@code paramName} prefixed with {@code paramPrefix} when that is not null. Returns
   * null if nothing is found.
   */
  public final String getParam(
      Uri uri,
      String defaultUrl,
      String paramPrefix,
      String paramName) {
    if (paramsByUri == null) {
      // Short circuit if we do not have any parameters at all.
      return null;
    } else if (uri != null) {
      defaultUrl = uri.toString();
    } else if (defaultUrl == null) {
      return null;
    }

    Map<String, String> urlParams = paramsByUri.get(defaultUrl);
    if (urlParams == null) {
      return null;
    }

    String paramKey =
        paramPrefix != null ? String.valueOf(paramPrefix).concat(String.valueOf(paramName))
            : paramName;
    return urlParams.get(paramKey);
  }
}
