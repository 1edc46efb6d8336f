/*
 * Runnable that prepares the service's controller and then either clears or applies a property for
 * the given event and metadata. It chooses by whether event.a() returns null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkj;
import com.google.android.gms.measurement.internal.zzm;

public final class EventDispatchTask implements Runnable {
    public final zzkj event;
    public final zzm metadata;
    public final MeasurementServiceImpl service;

    public EventDispatchTask(MeasurementServiceImpl service, zzkj event, zzm metadata) {
        this.service = service;
        this.event = event;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // Readiness is ensured before either branch, so clearing and applying both run against a
        // prepared controller.
        MeasurementServiceImpl.getController(this.service).ensureReady();
        if (this.event.a() == null) {
            MeasurementServiceImpl.getController(this.service).clearProperty(this.event, this.metadata);
        } else {
            MeasurementServiceImpl.getController(this.service).applyProperty(this.event, this.metadata);
        }
    }
}
