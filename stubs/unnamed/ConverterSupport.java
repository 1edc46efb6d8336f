// Stands in for the conversion ObjectConverter hands its inputs to: the input's own value.
package unnamed;

public final class ConverterSupport {
    public static Object convert(ConverterInput input) {
        return input.value();
    }
}
