// Stand-in for the class the mobile ads SDK's Volley helper loads with itself (play-services-ads is not served); it holds nothing.
package unnamed;

public final class HelperInitializer {
}
