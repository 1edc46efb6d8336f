/*
 * Looks up a LabeledItem by integer position or key.
 */
package unnamed;

public interface EntryLookup {
    LabeledItem getEntry(int i);
}
