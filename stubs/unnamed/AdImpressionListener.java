// Stand-in for a mobile ads SDK ad view interface (play-services-ads is not served); no members are called.
package unnamed;

public interface AdImpressionListener {
}
