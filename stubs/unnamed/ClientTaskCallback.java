// Stands in for Play-services' callback of a client task: the listener a TaskBase reports to (no member is called).
package unnamed;

public interface ClientTaskCallback {
}
