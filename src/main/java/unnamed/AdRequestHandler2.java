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
    public final Clock adFactory;

    public AdRequestHandler2(Context context, Clock adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }

    @Override
    public final void loadAd(AdRequest2 ir, AdRequest ad, RequestParts parts)
            throws RemoteException2 {
        // A RemoteException from the loader is wrapped in RemoteException2, so callers handle a
        // single exception type.
        try {
            ((AdLoaderProxy) parts.adLoader).setRequestOptions(ad.adFormat);
            ((AdLoaderProxy) parts.adLoader).loadAdFromRequest(ad.adSize, ad.adUnitId.toString(), ir.request.params.adConfig, ObjectWrapping.wrap(context), new LoadCallbackAdapter(this, parts, null), (RemoteAdListener) parts.callback, ir.request.params.extras);
            return;
        } catch (RemoteException e) {
            throw new RemoteException2(e);
        }
    }

    @Override
    public final Object loadNativeAd(AdRequest2 ir, AdRequest ad, RequestParts parts) {
        // Only the first template id is used, so templateIds must not be empty. The video
        // controller is fetched only when the supplier runs.
        NativeAdResult result = adFactory.createNativeAd(new AdInstanceParams(ir, ad, parts.config), new NativeAdParams(view, null, () -> {
            try {
                return ((AdLoaderProxy) parts.adLoader).getVideoController();
            } catch (RemoteException e) {
                throw new RemoteException2(e);
            }
        }, ad.templateIds.get(0)));
        result.getViewBinder().bindView(view);
        ((ListenerHolder) parts.callback).deliver((RemoteAdListener) result.getResult());
        return result.getNativeView();
    }
}
