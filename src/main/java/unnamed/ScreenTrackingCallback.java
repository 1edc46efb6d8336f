package unnamed;

public final class ScreenTrackingCallback extends ActivityLifecycle.AsyncTask2 {
	public final ActivityLifecycle lifecycle;
	public final EventIdCallback callback;
	
	public ScreenTrackingCallback(final ActivityLifecycle lifecycle, final EventIdCallback callback) {
		lifecycle.super();
		this.lifecycle = lifecycle;
		this.callback = callback;
	}
	
	@Override
	public final void onScreenStart() {
		ActivityLifecycle.getService(this.lifecycle).getCurrentScreenClass(this.callback);
	}
	
	@Override
	public final void onScreenStop() {
		this.callback.onResult(null);
	}
}
