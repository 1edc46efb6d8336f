// Stand-in for a key of the mobile ads SDK's registry (play-services-ads is not served); a type only.
package unnamed;

public final class RegistryKey {
}
