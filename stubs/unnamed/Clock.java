// Stand-in for the Play services clock the mobile ads SDK reads (not served).
package unnamed;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    default long now() {
        return currentTimeMillis();
    }
}
