// Stand-in for an item the mobile ads SDK tracks (play-services-ads is not served).
package unnamed;

public final class TrackedItem {
    public final String name;

    public TrackedItem(String name) {
        this.name = name;
    }
}
