package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

public final class AdRequestHandler2 implements RequestHandler {

    /**
     * Must be set before loadNativeAd, which binds the result into this view.
     */
    public View view;
    public final Context context;
    public final NativeAdFactory adFactory;

    public AdRequestHandler2(Context context, NativeAdFactory adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }

    @Override
    public final void loadAd(ServerTransaction ir, AdResponseConfig ad, RequestParts parts)
            throws RemoteException2 {
        // A RemoteException from the loader is wrapped in RemoteException2, so callers handle a
        // single exception type.
        try {
            ((AdLoaderProxy) parts.adapter).setRequestOptions(ad.adFormat);
            ((AdLoaderProxy) parts.adapter).loadAdFromRequest(ad.adSize, ad.adUnitId.toString(), ir.request.params.adConfig, ObjectWrapper.wrap(context), new LoadCallbackAdapter(this, parts, null), (RemoteAdListener) parts.listener, ir.request.params.extras);
            return;
        } catch (RemoteException e) {
            throw new RemoteException2(e);
        }
    }

    @Override
    public final Object generateSignals(ServerTransaction ir, AdResponseConfig ad, RequestParts parts) {
        // Only the first template id is used, so templateIds must not be empty. The video
        // controller is fetched only when the supplier runs.
        NativeAdResult result = adFactory.createNativeAd(new AdInstanceParams(ir, ad, parts.name), new NativeAdParams(view, null, () -> {
            try {
                return ((AdLoaderProxy) parts.adapter).getVideoController();
            } catch (RemoteException e) {
                throw new RemoteException2(e);
            }
        }, ad.templateIds.get(0)));
        result.getViewBinder().bindView(view);
        ((ListenerHolder) parts.listener).deliver((RemoteAdListener) result.getResult());
        return result.getNativeView();
    }
}
