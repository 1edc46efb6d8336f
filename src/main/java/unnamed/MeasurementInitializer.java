/*
 * Background task that connects a measurement client to its service and initializes it. It resets
 * the client's event list, takes the app id, instance id and log tag only when the client accepts
 * both ids, creates the service, and stops with a warning if no service comes back. It then
 * derives a module version and a preferLocal flag from the two reported API versions and sends
 * them with the context and extras. A RemoteException raised anywhere in this is handed to the
 * client's error handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzv;

import java.util.ArrayList;

public final class MeasurementInitializer extends MeasurementClient.ServiceTask {
	public final MeasurementClient measurementClient;

	public final String appId;

	public final String appInstanceId;

	public final Context context;

	public final Bundle extras;

	public MeasurementInitializer(MeasurementClient client, String appId, String appInstanceId, Context context, Bundle extras) {
		// The qualified super call binds this inner task to the given client instance.
		client.super();
		this.measurementClient = client;
		this.appId = appId;
		this.appInstanceId = appInstanceId;
		this.context = context;
		this.extras = extras;
	}

	@Override
	public final void run() {
		try {
			MeasurementClient.setEventList(this.measurementClient, new ArrayList());
			String originScope = null;
			String appInstanceId = null;
			String tag = null;
			if (MeasurementClient.checkArguments(this.measurementClient, this.appId, this.appInstanceId)) {
				appInstanceId = this.appInstanceId;
				originScope = this.appId;
				tag = MeasurementClient.getLogTag(this.measurementClient);
			}
			MeasurementClient.prepareContext(this.context);
			// True when measurement is enabled or the ids were accepted; it selects both the kind
			// of service created and the version rule below.
			boolean hasAppID = MeasurementClient.isEnabled() || originScope != null;
			MeasurementClient.setService(this.measurementClient, this.measurementClient.createService(this.context, hasAppID));
			if (MeasurementClient.getService(this.measurementClient) == null) {
				Log.w(MeasurementClient.getLogTag(this.measurementClient), "Failed to connect to measurement client.");
				return;
			}
			int nonDirectBootApiVersion = MeasurementClient.getNonDirectBootApiVersion(this.context);
			int directBootApiVersion = MeasurementClient.getDirectBootApiVersion(this.context);
			int maxVersion;
			boolean preferLocal;
			// With ids, a non-direct-boot version of 5 and a direct-boot version of 3 give max 5
			// and preferLocal true, while 3 and 5 give 5 and false.
			if (hasAppID) {
				maxVersion = Math.max(nonDirectBootApiVersion, directBootApiVersion);
				preferLocal = directBootApiVersion < nonDirectBootApiVersion;
			} else {
				// Without ids, the non-direct-boot version wins if it is positive, otherwise the
				// direct-boot one is used; for example, 0 and 4 give 4 and preferLocal false.
				preferLocal = nonDirectBootApiVersion > 0;
				if (nonDirectBootApiVersion <= 0) {
					nonDirectBootApiVersion = directBootApiVersion;
				}
				maxVersion = nonDirectBootApiVersion;
			}
			zzv params = new zzv(18202L, maxVersion, preferLocal, tag, originScope, appInstanceId, this.extras);
			// timestamp comes from the ServiceTask base class.
			MeasurementClient.getService(this.measurementClient).initialize(ObjectWrapper.wrap(this.context), params, this.timestamp);
		} catch (RemoteException e) {
			MeasurementClient.handleError(this.measurementClient, e, true, false);
		}
	}
}
