// Stands in for the ads SDK's mediation network adapter type (MediationAdapter), which network extras are keyed by.
package unnamed;

public interface MediationAdapter {
}
