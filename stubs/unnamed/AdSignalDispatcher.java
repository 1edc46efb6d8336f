// Stand-in for the mobile ads SDK's request-event dispatcher (play-services-ads is not served).
package unnamed;

public interface AdSignalDispatcher {
    void dispatch(Object event);
}
