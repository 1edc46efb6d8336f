// Stands in for the measurement SDK's client: its tasks go to the measurement service of Google Play services, loaded when installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzv;

import java.util.List;

public class MeasurementClient {
    private static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    private static Boolean measurementEnabled;

    private final String logTag = "FA";
    private List<?> eventList;
    private MeasurementService service;

    public static void setEventList(MeasurementClient client, List<?> eventList) {
        client.eventList = eventList;
    }

    /** Whether both ids are given. */
    public static boolean checkArguments(MeasurementClient client, String appId, String appInstanceId) {
        return appId != null && appInstanceId != null;
    }

    public static String getLogTag(MeasurementClient client) {
        return client.logTag;
    }

    /** Reads once whether the app's manifest leaves measurement on. */
    public static synchronized void prepareContext(Context context) {
        if (measurementEnabled != null) {
            return;
        }
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            measurementEnabled = metaData == null || metaData.getBoolean("firebase_analytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            measurementEnabled = false;
        }
    }

    public static synchronized boolean isEnabled() {
        return Boolean.TRUE.equals(measurementEnabled);
    }

    /** The service of the measurement module in Google Play services, or null where it can't be loaded. */
    public MeasurementService createService(Context context, boolean hasAppId) {
        try {
            return (MeasurementService) DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, MODULE_ID)
                    .instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService")
                    .queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        } catch (DynamiteModule.LoadingException | ClassCastException e) {
            handleError(this, e, true, false);
            return null;
        }
    }

    public static void setService(MeasurementClient client, MeasurementService service) {
        client.service = service;
    }

    public static MeasurementService getService(MeasurementClient client) {
        return client.service;
    }

    /** The version of the Google Play services package the module is loaded from (0: not installed). */
    public static int getNonDirectBootApiVersion(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The version of a module the app carries itself (0: none). */
    public static int getDirectBootApiVersion(Context context) {
        try {
            return Class.forName("com.google.android.gms.dynamite.descriptors." + MODULE_ID + ".ModuleDescriptor")
                    .getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Logs the error; disable drops the service, rethrow throws it on. */
    public static void handleError(MeasurementClient client, Exception e, boolean disable, boolean rethrow) {
        if (disable) {
            client.service = null;
        }
        Log.w(client.logTag, "Error with the measurement service", e);
        if (rethrow) {
            throw new IllegalStateException(e);
        }
    }

    /** A task for the service, stamped when it is made. */
    public abstract class ServiceTask {
        public final long timestamp;
        public final long eventTime;
        public final boolean reportErrors;

        public ServiceTask() {
            this(true);
        }

        public ServiceTask(boolean reportErrors) {
            this.timestamp = System.currentTimeMillis();
            this.eventTime = SystemClock.elapsedRealtime();
            this.reportErrors = reportErrors;
        }

        /** Does the task's work with the service. */
        public void run() {
        }

        /** Answers a failure of the task. */
        public void onFailure() {
        }
    }

    /** The activity callbacks' link to their client. */
    public final class ActivityCallbacks {
        public final MeasurementClient client = MeasurementClient.this;
    }

    /** The measurement service of Google Play services. */
    public interface MeasurementService {
        void initialize(ObjectWrapper<?> context, zzv parameters, long timestamp) throws RemoteException;

        void onActivityCreated(ObjectWrapper<?> activity, Bundle savedState, long timestamp);

        void onActivityStarted(ObjectWrapper<?> activity, long timestamp);

        void onActivityPaused(ObjectWrapper<?> activity, long eventTime);

        void onActivityStopped(ObjectWrapper<?> activity, long timestamp);

        void onActivitySaveInstanceState(ObjectWrapper<?> activity, IBundleReceiver callback, long timestamp);

        void beginAdUnitExposure(String adUnitId, long timestamp);

        void getConditionalUserProperties(String appId, String originName, IBundleReceiver callback);

        void getUserProperties(String packageName, String key, boolean includeInternal, IBundleReceiver callback);

        void getMaxUserProperties(String packageName, IBundleReceiver callback);

        void getCurrentScreenClass(IBundleReceiver callback);

        void setUserProperty(String packageName, String name, ObjectWrapper<?> value, boolean setOnDevice, long timestamp);

        void setDataCollectionEnabled(boolean enabled);

        void generateEventId(IBundleReceiver callback);

        void logHealthData(int eventCode, String message, ObjectWrapper<?> first, ObjectWrapper<?> second, ObjectWrapper<?> third);
    }
}
