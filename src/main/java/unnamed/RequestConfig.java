package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RequestConfig extends AdRequestBase {
	public RequestConfig(Context appContext, String adUnitId, Bundle requestOptions, Bundle otherOptions, boolean isTestDevice, Location location, int bannerHeight, int bannerWidth, String requestAgent, String contentUrl) {
		super(appContext, adUnitId, requestOptions, otherOptions, isTestDevice, location, bannerHeight, bannerWidth, requestAgent, contentUrl);
	}
}
