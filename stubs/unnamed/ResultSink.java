// Stand-in for the mobile ads SDK's mediation listener that answers through a callback (play-services-ads is not served).
package unnamed;

public interface ResultSink {
    void setCallback(AdapterCallback callback);
}
