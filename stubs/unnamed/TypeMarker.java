// Stands in for a type token: StringMapHolder names the type Map<String, ?> by implementing it.
package unnamed;

public interface TypeMarker<T> {
}
