// Stand-in for the mobile ads SDK's ad session (play-services-ads is not served): its token is the one the settings hold.
package unnamed;

public final class Session {
    public final Settings settings;
    public final SessionBackend backend;

    public Session(Settings settings, SessionBackend backend) {
        this.settings = settings;
        this.backend = backend;
    }

    public String getToken() { return settings.token; }
}
