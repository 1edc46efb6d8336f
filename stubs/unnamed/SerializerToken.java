// Stands in for the token a NullSerializer is made with (no member is called).
package unnamed;

public final class SerializerToken {
}
