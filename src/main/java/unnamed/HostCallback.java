/*
 * Forwards invoke to the host's current listener, and does nothing while none is set.
 */
package unnamed;

public final class HostCallback implements EventCallback {
	public final RequestContext host;

	public HostCallback(RequestContext host) {
		this.host = host;
	}

	@Override
	public final void invoke() {
		if (this.host.getListener() != null) {
			this.host.getListener().onEvent();
		}
	}
}
