// Stand-in for a mobile ads SDK listener binding (play-services-ads is not served); a type only.
package unnamed;

public interface ExecutorSource extends ListenerEntry {
}
