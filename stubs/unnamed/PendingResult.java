// Stands in for Play-services' PendingResult: the result of an API call that may not have ended yet.
package unnamed;

public interface PendingResult<R> {
}
