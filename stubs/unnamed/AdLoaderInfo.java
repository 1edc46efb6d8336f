// Stand-in for the mobile ads SDK's ad loader info of an ad view (play-services-ads is not served); a type only.
package unnamed;

public final class AdLoaderInfo {
}
