/*
 * ValueSerializer whose read takes nothing from its input and always returns null.
 */
package unnamed;

public final class NullSerializer implements ValueSerializer {

    public NullSerializer(SerializerToken token) {
    }

    @Override
    public final Object read(SerialInput input) {
        return null;
    }
}
