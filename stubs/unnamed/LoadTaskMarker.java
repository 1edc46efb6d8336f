// Stand-in for the compiler's constructor marker of the mobile ads SDK's URL task (play-services-ads is not served); never read.
package unnamed;

final class LoadTaskMarker {
}
