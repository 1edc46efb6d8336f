// Stand-in for an entry of the mobile ads SDK's registry (play-services-ads is not served); a type only.
package unnamed;

public final class RegistryEntry {
}
