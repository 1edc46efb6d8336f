/*
 * Builds an ad on a background executor by rendering the response's HTML in a web view. loadAd
 * works in order: it sizes and configures the web view, creates the renderer around it, wires the
 * binder and listeners, and starts the HTML load. When the load finishes, it applies any web view
 * settings and maps the result through a RewardedProcessor. canLoad is the gate: loadAd reads
 * config.content without a null check, so it relies on callers accepting only responses that pass
 * canLoad.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzua;
import com.google.android.gms.internal.ads.zzyj;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncAdLoaderFactory implements AdLoader<LoadedAd> {
    public final Context context;
    public final AdComponentFactory adRendererFactory;
    public final Executor executor;
    public final AdWebViewBuilder webViewBuilder;
    public final AdClient adLoadConfig;
    /**
     * Turns the response config into the signals data passed into the AdViewContext for each
     * loaded ad.
     */
    public final Converter<AdResponseConfig, SignalsData> signalsTransformer;

    public AsyncAdLoaderFactory(AdComponentFactory renderFactory, Context context, Executor executor, AdWebViewBuilder webViewBuilder, AdClient config, Converter<AdResponseConfig, SignalsData> signalsTransformer) {
        this.context = context;
        this.adRendererFactory = renderFactory;
        this.executor = executor;
        this.webViewBuilder = webViewBuilder;
        this.adLoadConfig = config;
        this.signalsTransformer = signalsTransformer;
    }

    /**
     * Chaining from an already-completed null future makes transformAsync run the whole build on
     * this.executor rather than on the caller's thread, and any exception thrown while building
     * becomes a failed future instead of propagating to the caller.
     */
    @Override
    public final ListenableFuture<LoadedAd> loadAd(ServerTransaction transaction, AdResponseConfig config) {
        return Futures.transformAsync(Futures.immediateFuture((Object) null), (AsyncFunction<Object, LoadedAd>) obj -> {
                    // The ad size is built once, used to build the web view, and converted back
                    // with fromAdSize for the view params, so both use the same dimensions.
                    zzua adSize = AdSizeFactory.createAdSize(context, config.adSizes);
                    RequestContext baseWebView = webViewBuilder.loadAd(adSize);
                    baseWebView.configure(config.webViewConfig);
                    // The renderer gets the transaction and config, together with view params made
                    // from the web view, its handlers, the converted signals and the ad size.
                    AdComponent renderer = adRendererFactory.create(new AdInstanceParams(transaction, config, null),
                                    new AdViewParams(new AdViewContext(context, baseWebView.getView(), signalsTransformer.apply(config)), Objects.requireNonNull(baseWebView), WebViewHandlers.create(baseWebView), AdSizeFactory.fromAdSize(adSize)));
                    renderer.getViewBinder().bind(baseWebView, false);
                    // The WebViewListener is registered on BackgroundExecutor.DEFAULT, not on
                    // this.executor.
                    renderer.getListeners().add(new WebViewListener(baseWebView), BackgroundExecutor.DEFAULT);
                    renderer.getViewBinder();
                    AdContent adPayload = config.content;
                    // The returned future completes when the base URL and HTML from the response
                    // content have been loaded into the web view.
                    ListenableFuture loadFuture = AdMediaHolder.create(baseWebView, adPayload.baseUrl, adPayload.html);
                    // The extra WebViewTasks listener is attached only when the response asks for
                    // a load callback.
                    if (config.hasLoadCallback) {
                        loadFuture.addListener(WebViewTasks.create(baseWebView), executor);
                    }
                    // Runs after the load future completes, whether it succeeds or fails; settings
                    // are applied only when the client has settings and the web view exposes a
                    // controller.
                    loadFuture.addListener(() -> {
                                baseWebView.finishLoading();
                                WebViewController controller = baseWebView.getController();
                                zzyj settings = adLoadConfig.settings;
                                if (settings != null && controller != null) {
                                    controller.applySettings(settings);
                                }
                            },
                            executor);
                    // The resulting future holds the RewardedProcessor output for this renderer; a
                    // failed HTML load fails it too.
                    return Futures.transform(loadFuture, new RewardedProcessor(renderer), BackgroundExecutor.DEFAULT);
                },
                this.executor);
    }

    @Override
    public final boolean canLoad(ServerTransaction transaction, AdResponseConfig config) {
        // Needs both the content and its HTML to be present, because loadAd dereferences both
        // without checks.
        return !(config.content == null || config.content.html == null);
    }
}
