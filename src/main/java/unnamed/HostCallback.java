package unnamed;

public final class HostCallback implements Callback2 {
	public final RequestContext host;

	public HostCallback(RequestContext host) {
		this.host = host;
	}

	@Override
	public final void invoke() {
		RequestContext host2 = this.host;
		// Does nothing when the host has no listener.
		if (host2.getListener() != null) {
			host2.getListener().onEvent();
		}
	}
}
