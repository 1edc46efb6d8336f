/*
 * Loads a native ad through a remote loader, then builds the native ad object, binds it into the
 * caller-supplied view and hands the result to the request's listener. Both methods cast
 * parts.adapter to AdLoaderProxy, and the listener must be both a RemoteAdListener and a
 * ListenerHolder. loadAd registers a LoadCallbackAdapter that carries this handler and the same
 * parts. The public view field is the state shared between the caller and generateSignals.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

public final class NativeAdRequestHandler implements RequestHandler {

    /**
     * Must be set before generateSignals, which binds the result into this view.
     */
    public View view;
    public final Context context;
    public final NativeAdFactory adFactory;

    public NativeAdRequestHandler(Context context, NativeAdFactory adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }

    @Override
    public final void loadAd(ServerTransaction transaction, AdResponseConfig config, RequestParts parts)
            throws UncheckedRemoteException {
        // A RemoteException from the loader is wrapped in UncheckedRemoteException, so callers handle a
        // single exception type.
        try {
            ((AdLoaderProxy) parts.adapter).setRequestOptions(config.adFormat);
            ((AdLoaderProxy) parts.adapter).loadAdFromRequest(config.adSize, config.adUnitId.toString(), transaction.request.params.adConfig, ObjectWrapper.wrap(context), new LoadCallbackAdapter(this, parts, null), (RemoteAdListener) parts.listener, transaction.request.params.extras);
            return;
        } catch (RemoteException e) {
            throw new UncheckedRemoteException(e);
        }
    }

    @Override
    public final Object generateSignals(ServerTransaction transaction, AdResponseConfig config, RequestParts parts) {
        // Only the first template id is used, so templateIds must not be empty. The video
        // controller is fetched only when the supplier runs.
        NativeAdResult result = adFactory.createNativeAd(new AdInstanceParams(transaction, config, parts.name), new NativeAdParams(view, null, () -> {
            try {
                return ((AdLoaderProxy) parts.adapter).getVideoController();
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        }, config.templateIds.get(0)));
        // Binding happens before delivery, so the listener receives an ad whose view is already
        // attached.
        result.getViewBinder().bindView(view);
        ((ListenerHolder) parts.listener).deliver((RemoteAdListener) result.getResult());
        // The signal result is the native view, not the object handed to the listener.
        return result.getNativeView();
    }
}
