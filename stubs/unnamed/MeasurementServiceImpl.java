// Stands in for the measurement service's binder: its controller keeps the user properties of each app.
package unnamed;

import com.google.android.gms.measurement.internal.zzkj;
import com.google.android.gms.measurement.internal.zzm;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementServiceImpl {
    private final Controller controller = new Controller();

    public static Controller getController(MeasurementServiceImpl service) {
        return service.controller;
    }

    public static final class Controller {
        private Map<String, Object> properties;

        public synchronized void ensureReady() {
            if (properties == null) {
                properties = new HashMap<>();
            }
        }

        public synchronized void applyProperty(zzkj property, zzm app) {
            properties.put(app.packageName + "/" + property.name, property.a());
        }

        public synchronized void clearProperty(zzkj property, zzm app) {
            properties.remove(app.packageName + "/" + property.name);
        }
    }
}
