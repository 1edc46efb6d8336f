// Stands in for the input a ValueSerializer reads from (no member is called).
package unnamed;

public interface SerialInput {
}
