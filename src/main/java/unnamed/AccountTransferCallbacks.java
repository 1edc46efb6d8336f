/*
 * Declares an empty ItemHandler over ItemContainer.Item values, adding no members of its own.
 */
package unnamed;

public final class AccountTransferCallbacks implements ItemHandler<ItemContainer.Item> {}
