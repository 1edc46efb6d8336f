/*
 * Runnable that hands its stored key and value to the listener that Dispatcher.listenerOf returns
 * for its owner, and does nothing when that lookup returns null.
 */
package unnamed;

public final class CallbackTask implements Runnable {
	
	public final Dispatcher owner;
	public final String key, value;
	
	public CallbackTask(Dispatcher dispatcher, String key, String value) {
		this.owner = dispatcher;
		this.key = key;
		this.value = value;
	}

	@Override
	public final void run() {
		if (Dispatcher.listenerOf(this.owner) != null) {
			Dispatcher.listenerOf(this.owner).onEvent(this.key, this.value);
		}
	}
	
}
