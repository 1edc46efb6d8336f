// Stand-in for the mobile ads SDK's loader state (play-services-ads is not served); a type only.
package unnamed;

public interface AdLoaderState {
}
