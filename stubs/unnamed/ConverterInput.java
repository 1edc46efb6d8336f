// Stands in for the input of a ValueConverter: it holds the value to convert.
package unnamed;

public interface ConverterInput {
    Object value();
}
