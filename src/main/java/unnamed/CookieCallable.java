/*
 * Callable that returns the cookie string stored for one fixed ad host, using the cookie manager
 * that the API-level helper supplies for the stored context.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.concurrent.Callable;

public final class CookieCallable implements Callable {
	public final Context appContext;

	public CookieCallable(Context appContext) {
		this.appContext = appContext;
	}

	@Override
	public final Object call() {
		CookieManager cookieManager = AppComponents.getApiLevelUtil().getCookieManager(this.appContext);
		// When no cookie manager is available, the result is an empty string rather than null.
		return cookieManager != null ? cookieManager.getCookie("googleads.g.doubleclick.net") : "";
	}
}
