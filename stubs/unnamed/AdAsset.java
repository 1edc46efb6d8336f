// Stand-in for a named asset of a mobile ads SDK ad view (play-services-ads is not served); a type only.
package unnamed;

public final class AdAsset {
}
