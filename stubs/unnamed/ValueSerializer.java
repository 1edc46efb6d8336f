// Stands in for the serializer NullSerializer is: reads a value from an input.
package unnamed;

public interface ValueSerializer {
    Object read(SerialInput input);
}
