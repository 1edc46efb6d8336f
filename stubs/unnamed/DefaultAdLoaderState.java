// Stand-in for the mobile ads SDK's default loader state (play-services-ads is not served); a type only.
package unnamed;

public final class DefaultAdLoaderState implements AdLoaderState {
}
