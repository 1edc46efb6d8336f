/*
 * Empty generic type that pairs a MessageView containing type with a value type.
 */
package unnamed;

public class ExtensionHolder<ContainingType extends MessageView, Type> {
}
