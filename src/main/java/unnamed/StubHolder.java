/*
 * Holds a single accessor that never returns: getValue throws NullPointerException on every call.
 */
package unnamed;

public final class StubHolder {

    public final int getValue() {
        throw null;
    }
}
