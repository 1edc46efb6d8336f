package unnamed;

/**
 * Factories are asked in array order and the first one that supports a type wins. With no
 * factories, nothing is supported and createSchema throws.
 */
public final class MessageFactoryComposite implements MessageInfoFactory {
  public MessageInfoFactory[] factories;

  public MessageFactoryComposite(MessageInfoFactory... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    MessageInfoFactory[] factories = this.factories;
    int i = 0;
    for (int factoryCount = factories.length; i < factoryCount; i++) {
      if (factories[i].isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo createSchema(Class<?> messageType) {
    for (MessageInfoFactory factory : this.factories) {
      if (factory.isSupported(messageType)) {
        return factory.createSchema(messageType);
      }
    }
    // Reached only when no factory supports the type.
    String valueOf = String.valueOf(messageType.getName());
    throw new UnsupportedOperationException(
        valueOf.length() != 0
            ? "No factory is available for message type: ".concat(valueOf)
            : new String("No factory is available for message type: "));
  }
}
