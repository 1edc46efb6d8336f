// Stand-in for the Play services default clock (not served): the system clocks.
package unnamed;

import android.os.SystemClock;

public final class ClockFactory {
    static final Clock DEFAULT = new Clock() {
        @Override
        public long currentTimeMillis() { return System.currentTimeMillis(); }

        @Override
        public long elapsedRealtime() { return SystemClock.elapsedRealtime(); }
    };

    public static Clock defaultClock() {
        return DEFAULT;
    }
}
