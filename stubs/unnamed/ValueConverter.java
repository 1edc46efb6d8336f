// Stands in for the converter ObjectConverter is: makes a value from an input.
package unnamed;

public interface ValueConverter {
    Object convert(ConverterInput input);
}
