/*
 * A Converter that ignores its input and always returns the empty string, shared through one
 * static instance.
 */
package unnamed;

public final class EmptyStringFunction implements Converter {
    public static final Converter instance = new EmptyStringFunction();

    @Override
    public final Object apply(Object input) {
        return "";
    }
}
