// Stands in for the owner of a QuitLooperTask (no member is called).
package unnamed;

public final class LooperHolder {
}
