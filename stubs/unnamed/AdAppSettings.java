// Stand-in for the mobile ads SDK's app settings (play-services-ads is not served); a type only.
package unnamed;

public final class AdAppSettings {
}
