// Stand-in for the mobile ads SDK's adapter event forwarder (play-services-ads is not served).
package unnamed;

public final class AdapterListener {
    public final AdRequester adapter;

    public AdapterListener(AdRequester adapter) {
        this.adapter = adapter;
    }
}
