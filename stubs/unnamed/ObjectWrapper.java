// Stands in for Play-services' ObjectWrapper: an object handed to a service of Google Play services.
package unnamed;

public final class ObjectWrapper<T> {
    public final T object;

    private ObjectWrapper(T object) {
        this.object = object;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<T>(object);
    }
}
