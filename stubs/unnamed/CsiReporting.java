// Stand-in for the mobile ads SDK's CSI reporter (play-services-ads is not served): holds its configuration; nothing is sent.
package unnamed;

public final class CsiReporting {
    volatile CsiConfiguration configuration;

    public static void configure(Object reporter, CsiConfiguration configuration) {
        if (!(reporter instanceof CsiReporting)) {
            throw new IllegalArgumentException("Not a CSI reporter: " + reporter);
        }
        ((CsiReporting) reporter).configuration = configuration;
    }
}
