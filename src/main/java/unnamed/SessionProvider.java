/*
 * Provider factory that builds a new Session from the current Settings and SessionBackend values
 * each time get() is called. Nothing is cached, so every call asks both providers again and
 * returns a distinct Session.
 */
package unnamed;

public final class SessionProvider implements ProviderFactory {

    public final ValueProvider<Settings> settingsProvider;
    public final ValueProvider<SessionBackend> backendProvider;

    public SessionProvider(ValueProvider<Settings> settingsProvider, ValueProvider<SessionBackend> backendProvider) {
        this.settingsProvider = settingsProvider;
        this.backendProvider = backendProvider;
    }

    public static SessionProvider create(ValueProvider<Settings> settingsProvider, ValueProvider<SessionBackend> backendProvider) {
        return new SessionProvider(settingsProvider, backendProvider);
    }

    @Override
    public final Object get() {
        return new Session(this.settingsProvider.get(), this.backendProvider.get());
    }
}
