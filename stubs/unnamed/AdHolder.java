// Stand-in for the mobile ads SDK's holder of an ad's creative report (play-services-ads is not served).
package unnamed;

public final class AdHolder {
    public static final class Creative {
        public SerializedMessage message;
    }

    final Object lock = new Object();
    final Creative creative = new Creative();

    public static Object getLock(AdHolder holder) {
        return holder.lock;
    }

    public static Creative getCreative(AdHolder holder) {
        return holder.creative;
    }
}
