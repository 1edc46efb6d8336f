// Stand-in for the mobile ads SDK's session holder (play-services-ads is not served).
package unnamed;

public final class SessionManager {
    final Session session = new Session(new Settings(), new SessionBackend());

    public Session getSession() { return session; }
}
