// Stand-in for the mobile ads SDK's ad repository (play-services-ads is not served); a type only.
package unnamed;

public final class AdRepository {
}
