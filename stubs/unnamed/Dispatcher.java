// Stand-in for the mobile ads SDK's video player event dispatcher (play-services-ads is not served).
package unnamed;

public final class Dispatcher {
    public interface EventListener {
        void onEvent(String key, String value);
    }

    public interface RangeListener {
        void onRangeChanged(int position, int length);
    }

    public EventCallback callback;
    public EventListener eventListener;
    public RangeListener rangeListener;

    public static EventCallback getCallback(Dispatcher d) { return d.callback; }

    public static EventListener listenerOf(Dispatcher d) { return d.eventListener; }

    public static RangeListener getListener(Dispatcher d) { return d.rangeListener; }
}
