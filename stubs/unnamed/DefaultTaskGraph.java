// Stand-in for the mobile ads SDK's default task graph (play-services-ads is not served).
package unnamed;

public final class DefaultTaskGraph extends TaskGraph {
}
