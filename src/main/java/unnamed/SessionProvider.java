package unnamed;

/**
 * Factory that builds a new Session on every get() call from the current values of both providers;
 * nothing is cached between calls.
 */
public final class SessionProvider implements Factory {

    public final Provider2<Settings> settingsProvider;
    public final Provider2<SessionBackend> backendProvider;

    public SessionProvider(Provider2<Settings> settingsProvider, Provider2<SessionBackend> backendProvider) {
        this.settingsProvider = settingsProvider;
        this.backendProvider = backendProvider;
    }

    public static SessionProvider create(Provider2<Settings> settingsProvider, Provider2<SessionBackend> backendProvider) {
        SessionProvider sessionProvider = new SessionProvider(settingsProvider, backendProvider);
        return sessionProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked once per call, settings first, then the backend.
        Session session = new Session(this.settingsProvider.get(), this.backendProvider.get());
        return session;
    }
}
