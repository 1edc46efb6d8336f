// Stands in for Play-services account transfer's item container and its Item type (no member is called).
package unnamed;

public final class ItemContainer {
    public static final class Item {
    }
}
