// Stands in for Play-services' listener marker that callback interfaces extend (no member is called).
package unnamed;

public interface BaseListener {
}
