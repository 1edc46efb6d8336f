// Stands in for Play-services account transfer's item handler: something that takes items of type T (no member is called).
package unnamed;

public interface ItemHandler<T> {
}
