package unnamed;

import android.os.Bundle;

public final class BundleToResponseFunction implements SignalRequestFactory {
  public final SignalsSink source;

  public BundleToResponseFunction(SignalsSink source) {
    this.source = source;
  }

  @Override
  public final FutureHolder apply(Object input) {
    Bundle bundle = (Bundle) input;
    SignalsSink sink = this.source;
    return sink.submit(AppComponents.getBundleConverter().convert(bundle));
  }
}
