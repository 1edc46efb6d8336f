/*
 * Deprecated class whose only method throws a NullPointerException.
 */
package unnamed;

@Deprecated
public final class DeprecatedStub {
    public final String getValue() {
        throw null;
    }
}
