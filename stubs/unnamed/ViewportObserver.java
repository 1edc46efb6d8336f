// Stand-in for the mobile ads SDK's viewport observer (play-services-ads is not served).
package unnamed;

public interface ViewportObserver {
    void onViewportChanged(ViewportEvent event);
}
