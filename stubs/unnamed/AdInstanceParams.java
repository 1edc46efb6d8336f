// Stand-in for the mobile ads SDK's ad instance parameters (play-services-ads is not served).
package unnamed;

public final class AdInstanceParams {
    public final ServerTransaction transaction;
    public final AdResponseConfig config;
    public final Object name;

    public AdInstanceParams(ServerTransaction transaction, AdResponseConfig config, Object name) {
        this.transaction = transaction;
        this.config = config;
        this.name = name;
    }
}
