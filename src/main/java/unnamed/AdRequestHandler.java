/*
 * Loads ads and builds ad components through an adapter carried in the request parts. loadAd turns
 * the configured sizes into one zzua size and calls one of two adapter load methods.
 * generateSignals wraps the adapter's view and video controller in an AdComponent from the
 * factory, links that component and the adapter to the parts' listener, and returns the
 * component's result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;
import com.google.android.gms.internal.ads.zzua;

import java.util.concurrent.Executor;

public final class AdRequestHandler
        implements RequestHandler {
  public final zzaxl clientInfo;
  public final Context context;
  public final AdComponentFactory signalHelper;
  public final Executor executor;

  public AdRequestHandler(
      Context context, zzaxl internalClientInfo, AdComponentFactory signalHelper, Executor rxExecutor) {
    this.context = context;
    this.clientInfo = internalClientInfo;
    this.signalHelper = signalHelper;
    this.executor = rxExecutor;
  }

  @Override
  public final void loadAd(ServerTransaction adRequest, AdResponseConfig adInfo, RequestParts parts)
      throws UncheckedRemoteException {
    final zzua size = AdSizeFactory.fromSizes(context, adInfo.sizes);
    // When clientInfo.e is below 4100000, the adapter gets the call without adapter params;
    // otherwise adInfo.adapterParams is converted by AdapterMapper and passed as an extra
    // argument.
    if (clientInfo.e < 4100000) {
      ((AdRequester) parts.adapter)
          .loadAd(
              context,
              size,
              adRequest.request.params.requestParcel,
              adInfo.serverParams.toString(),
              (AdapterCallback) parts.listener);
    } else {
      ((AdRequester) parts.adapter)
          .loadAdWithParams(
              context,
              size,
              adRequest.request.params.requestParcel,
              adInfo.serverParams.toString(),
              AdapterMapper.toParams(adInfo.adapterParams),
              (AdapterCallback) parts.listener);
    }
  }

  @Override
  public final Object generateSignals(ServerTransaction adRequest, AdResponseConfig adInfo, RequestParts parts)
      throws UncheckedRemoteException {
    // Only the first entry of adInfo.sizes is read here, so an empty sizes list fails with
    // IndexOutOfBoundsException.
    final AdComponent request =
        signalHelper.create(
            new AdInstanceParams(adRequest, adInfo, parts.name),
            new AdViewParams(
                ((AdRequester) parts.adapter).getView(),
                null,
                VideoControllerWrapper.wrap((AdRequester) parts.adapter),
                adInfo.sizes.get(0)));
    request.getViewBinder().setView(((AdRequester) parts.adapter).getView());
    ListenerRegistry listeners = request.getListeners();
    // The adapter's events reach the component's listeners on the executor given at construction.
    listeners.addListener(new AdapterListener((AdRequester) parts.adapter), executor);
    ((ResultSink) parts.listener).setCallback((AdapterCallback) request.getCallback());
    // The listener's callback must be set before the result is returned, so the component receives
    // adapter callbacks.
    return request.getResult();
  }

}
