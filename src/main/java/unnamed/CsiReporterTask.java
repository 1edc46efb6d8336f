/*
 * Background task that builds a CSI configuration from the setup's context and client version. It
 * applies that configuration to CsiReporting while holding the setup's lock, so configurations
 * sharing that lock do not overlap. An IllegalArgumentException thrown during configuration is
 * logged as a warning instead of propagating.
 */
package unnamed;

public final class CsiReporterTask
extends BackgroundTask {
    public final CsiSetup configHolder;

    public CsiReporterTask(CsiSetup csiSetup) {
        this.configHolder = csiSetup;
    }

    @Override
    public final void execute() {
        CsiConfiguration configuration = new CsiConfiguration(CsiSetup.getContext(this.configHolder), CsiSetup.getVersionInfo(this.configHolder).clientVersion);
        synchronized (CsiSetup.getLock(this.configHolder)) {
            try {
                ServiceRegistry.getCsiHelper();
                CsiReporting.configure(CsiSetup.getReporterConfig(this.configHolder), configuration);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                AdLog.warn("Cannot config CSI reporter.", illegalArgumentException);
            }
        }
    }
}
