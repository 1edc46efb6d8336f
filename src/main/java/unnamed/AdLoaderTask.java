package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzua;

import java.util.concurrent.Executor;

public final class AdLoaderTask implements AdLoader<AdRenderer> {
	public final AdManager adManager;
	public final Context context;
	public final Executor executor;
	public final AdRendererFactory adRendererFactory;

	public AdLoaderTask(AdManager adManager,
			Context context,
			Executor executor,
			AdRendererFactory adRendererFactory,
			AdClient adClient) {
		this.context = context;
		this.adManager = adManager;
		this.executor = executor;
		this.adRendererFactory = adRendererFactory;
	}

	@Override
	public FutureHolder<AdRenderer> loadAd(
		final AdRequest2 adRequest2, final AdRequest adRequest) {

		// Chaining off an already completed future runs the whole body on executor rather than on
		// the caller's thread.
		FutureHolder<Void> init = ResponseFutures.immediate(null);
		// Reads adRequest.content without a null check, so canLoad must have passed first.
		return ResponseFutures.chain(init, nothing -> {
			zzua size =
				AdSizeFactory.create(context, adRequest.requestSettings);

			RequestContext requestContext = adRendererFactory.loadAd(size);

			AdInstanceParams adInstanceParams =
				new AdInstanceParams(adRequest2, adRequest, null);
			AdRendererParams adRendererParams = new AdRendererParams(
				requestContext.getView(),
				requestContext,
				AdSizeFactory.describe(size),
				adRequest.adRequestInfo);

			AdInstance instance =
				adManager.createInstance(adInstanceParams, adRendererParams);
			instance.getRenderer().render(requestContext, false);
			instance.getDisplay().addListener(
				new HostCallback(requestContext), BackgroundExecutor.DEFAULT);
			instance.getRenderer();

			// The returned future completes only after the media holder is created and
			// AdLoadResultListener has handled it.
			return ResponseFutures.chain(
				AdMediaHolder.create(
					requestContext, adRequest.content.baseUrl,
					adRequest.content.html), new AdLoadResultListener(instance),
				BackgroundExecutor.DEFAULT);
		}, executor);
	}

	@Override
	public boolean canLoad(AdRequest2 adRequest2, AdRequest adRequest) {
		// Only ads that come with an html payload can be loaded.
		return !(adRequest.content == null || adRequest.content.html == null);
	}
}
