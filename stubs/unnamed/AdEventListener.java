// Stand-in for the mobile ads SDK's ad event listener (play-services-ads is not served); a type only.
package unnamed;

public interface AdEventListener {
}
