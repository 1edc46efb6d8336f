// Stand-in for the mobile ads SDK's remote ad listener (play-services-ads is not served); a type only.
package unnamed;

public interface RemoteAdListener {
}
