/*
 * Turns an ad response that carries html into a future of its renderer. On the given executor it
 * builds an ad size from the request settings, gets a view context for that size, creates an ad
 * instance from the transaction and view details, starts rendering and registers a host callback.
 * It then loads the html with its base url and hands the result to a listener bound to that
 * instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzua;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class AdLoaderTask implements AdLoader<AdRenderer> {
	public final AdManager adManager;
	public final Context context;
	public final Executor executor;
	public final AdWebViewBuilder webViewBuilder;

	public AdLoaderTask(AdManager adManager,
			Context context,
			Executor executor,
			AdWebViewBuilder webViewBuilder,
			AdClient adClient) {
		this.context = context;
		this.adManager = adManager;
		this.executor = executor;
		this.webViewBuilder = webViewBuilder;
	}

	@Override
	public ListenableFuture<AdRenderer> loadAd(
		final ServerTransaction transaction, final AdResponseConfig config) {

		// Starting from an already finished future moves all of the work below onto the executor
		// instead of the caller's thread.
		ListenableFuture<Void> init = Futures.immediateFuture(null);
		// Reads config.content without a null check, so canLoad must have passed first.
		return Futures.transformAsync(init, nothing -> {
			zzua size =
				AdSizeFactory.create(context, config.requestSettings);

			RequestContext requestContext = webViewBuilder.loadAd(size);

			AdInstanceParams adInstanceParams =
				new AdInstanceParams(transaction, config, null);
			AdRendererParams adRendererParams = new AdRendererParams(
				requestContext.getView(),
				requestContext,
				AdSizeFactory.describe(size),
				config.adRequestInfo);

			AdInstance instance =
				adManager.createInstance(adInstanceParams, adRendererParams);
			instance.getRenderer().render(requestContext, false);
			instance.getDisplay().addListener(
				new HostCallback(requestContext), BackgroundExecutor.DEFAULT);
			instance.getRenderer();

			// The returned future completes only after the html has loaded and the result listener
			// has produced the renderer.
			return Futures.transformAsync(
				AdMediaHolder.create(
					requestContext, config.content.baseUrl,
					config.content.html), new AdLoadResultListener(instance),
				BackgroundExecutor.DEFAULT);
		}, executor);
	}

	@Override
	public boolean canLoad(ServerTransaction transaction, AdResponseConfig config) {
		// Only ads that come with an html payload can be loaded.
		return !(config.content == null || config.content.html == null);
	}
}
