/*
 * Lets a subclass add and remove listeners on a view's ViewTreeObserver without keeping the view
 * alive, since the view is held weakly. attach and detach call onAttach or onDetach only when the
 * view still exists and its observer is alive. Otherwise they do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewObserverBinding {
	public final WeakReference<View> viewRef;

	public ViewObserverBinding(View view) {
		viewRef = new WeakReference<View>(view);
	}

	public final void attach() {
		ViewTreeObserver viewtreeobserver = getObserver();
		if (viewtreeobserver != null) {
			onAttach(viewtreeobserver);
		}
	}

	public final void detach() {
		ViewTreeObserver viewtreeobserver = getObserver();
		if (viewtreeobserver != null) {
			onDetach(viewtreeobserver);
		}
	}

	public final ViewTreeObserver getObserver() {
		View view = viewRef.get();
		if (view == null) {
			return null;
		}
		ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
		// A dead observer throws when used, so a fresh one is fetched on every call.
		if (viewtreeobserver != null && viewtreeobserver.isAlive()) {
			return viewtreeobserver;
		} else {
			return null;
		}
	}

	public abstract void onAttach(ViewTreeObserver viewtreeobserver);

	public abstract void onDetach(ViewTreeObserver viewtreeobserver);
}
