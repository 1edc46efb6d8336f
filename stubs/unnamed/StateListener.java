// Stand-in for the mobile ads SDK's state listener (play-services-ads is not served).
package unnamed;

public interface StateListener {
    void onStateChanged(int state);
}
