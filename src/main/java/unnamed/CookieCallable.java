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
		Context context = this.appContext;
		ApiLevelUtil versionInfo = AppComponents.getVersionInfo();
		CookieManager cookieManager = versionInfo.getCookieManager(context);
		return cookieManager != null ? cookieManager.getCookie("googleads.g.doubleclick.net") : "";
	}
}
