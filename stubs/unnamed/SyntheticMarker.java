// Stands in for the ads SDK's synthetic constructor-access marker that AdRequest's two-argument constructor takes.
package unnamed;

public final class SyntheticMarker {
}
