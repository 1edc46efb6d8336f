// Stand-in for the mobile ads SDK's shared registry service (play-services-ads is not served); a type only.
package unnamed;

public final class SharedService {
}
