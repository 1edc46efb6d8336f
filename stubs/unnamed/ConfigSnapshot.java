// Stand-in for the mobile ads SDK's settings snapshot (play-services-ads is not served); a type only.
package unnamed;

public final class ConfigSnapshot {
}
