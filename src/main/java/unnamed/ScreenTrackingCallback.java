/*
 * Task for a MeasurementClient that asks the client's service for the current screen class on
 * behalf of the receiver; if the task fails, the receiver gets null instead.
 */
package unnamed;

public final class ScreenTrackingCallback extends MeasurementClient.ServiceTask {
	public final MeasurementClient lifecycle;
	public final IBundleReceiver callback;
	
	public ScreenTrackingCallback(final MeasurementClient lifecycle, final IBundleReceiver callback) {
		// The qualified super call is needed because ServiceTask is an inner class of
		// MeasurementClient.
		lifecycle.super();
		this.lifecycle = lifecycle;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		MeasurementClient.getService(this.lifecycle).getCurrentScreenClass(this.callback);
	}
	
	@Override
	public final void onFailure() {
		this.callback.onResult(null);
	}
}
