// Stand-in for the mobile ads SDK's JSON transformer step (play-services-ads is not served).
package unnamed;

public interface ResultTransformer {
    Object apply(Object input) throws Exception;
}
