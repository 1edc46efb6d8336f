/*
 * Registers itself with a view's tree observer when its base attaches it and removes itself on
 * detach. Each layout pass goes to the listener while it is still reachable.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Forwards global layout events to a weakly held listener and detaches once it is gone.
 */

public final class WeakGlobalLayoutListener extends ViewObserverBinding implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * A weak reference, so this wrapper does not keep the listener alive.
	 */
	public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

	public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
		super(view);
		this.listenerRef = new WeakReference<>(listener);
	}

	@Override
	public final void onAttach(ViewTreeObserver observer) {
		observer.addOnGlobalLayoutListener(this);
	}

	@Override
	public final void onDetach(ViewTreeObserver observer) {
		AppComponents.getUtils();
		observer.removeOnGlobalLayoutListener(this);
	}

	@Override
	public final void onGlobalLayout() {
		ViewTreeObserver.OnGlobalLayoutListener listener = this.listenerRef.get();
		if (listener != null) {
			listener.onGlobalLayout();
		} else {
			// Once the listener has been collected, detach takes this wrapper off the observer.
			this.detach();
		}
	}
}
