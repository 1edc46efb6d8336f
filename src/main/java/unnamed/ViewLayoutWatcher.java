/*
 * Keeps a global layout listener attached only while the watcher is both started and enabled:
 * start and enable attach once the other flag is also set, while stop and disable detach.
 * Attaching adds the listener to the activity window's decor view tree observer and registers it
 * for the watched view, keeping the returned registration so detach can undo both.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class ViewLayoutWatcher {
	public Activity activity;
	public final View view;
	public ViewTreeObserver.OnGlobalLayoutListener listener;
	public WeakGlobalLayoutListener registration;

	public boolean started;
	public boolean enabled;
	public boolean attached;

	public ViewLayoutWatcher(
			Activity activity,
			View view,
			ViewTreeObserver.OnGlobalLayoutListener listener,
			ViewTreeObserver.OnScrollChangedListener scrollListener) {
		this.activity = activity;
		this.view = view;
		this.listener = listener;
	}

	/**
	 * Does not move an attached listener; a later detach looks up the tree observer through the
	 * new activity's window.
	 */
	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	public final void stop() {
		started = false;
		detach();
	}

	public final void enable() {
		enabled = true;
		if (started) {
			attach();
		}
	}

	public final void disable() {
		enabled = false;
		detach();
	}

	public final void attach() {
		// Keeps repeated start or enable calls from adding the listener twice.
		if (attached) {
			return;
		}

		if (listener != null) {
			if (activity != null) {
				ViewTreeObserver viewTreeObserver = getViewTreeObserver(activity);
				if (viewTreeObserver != null) {
					viewTreeObserver.addOnGlobalLayoutListener(listener);
				}
			}

			AppComponents.getLayoutListenerRegistry();
			registration = ViewListenerRegistry.addGlobalLayoutListener(view, listener);
		}

		attached = true;
	}

	public final void detach() {
		// Returns early with no activity, leaving the attached flag and registration as they are.
		if (activity == null) {
			return;
		}

		if (!attached) {
			return;
		}

		if (listener != null) {
			ViewTreeObserver viewTreeObserver = getViewTreeObserver(activity);
			if (viewTreeObserver != null) {
				AppComponents.getViewTreeHelper();
				viewTreeObserver.removeOnGlobalLayoutListener(listener);
			}
		}
		if (registration != null) {
			registration.detach();
			registration = null;
		}

		attached = false;
	}

	public final void start() {
		started = true;
		if (enabled) {
			attach();
		}
	}

	/**
	 * Goes from activity to window to decor view, returning null at the first missing link instead
	 * of throwing.
	 */
	public static ViewTreeObserver getViewTreeObserver(Activity activity) {
		if (activity == null) {
			return null;
		}
		Window window = activity.getWindow();
		if (window == null) {
			return null;
		}
		View view = window.getDecorView();
		if (view == null) {
			return null;
		}
		return view.getViewTreeObserver();
	}
}
