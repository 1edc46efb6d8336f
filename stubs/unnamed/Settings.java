// Stand-in for the mobile ads SDK's device settings (play-services-ads is not served); no server ever sends a token.
package unnamed;

public final class Settings {
    public String token;
}
