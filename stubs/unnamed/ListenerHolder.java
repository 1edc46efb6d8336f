// Stand-in for the mobile ads SDK's holder a native ad's listener is handed to (play-services-ads is not served).
package unnamed;

public interface ListenerHolder {
    void deliver(RemoteAdListener listener);
}
