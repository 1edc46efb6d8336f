/*
 * Base for message builders: mergeFrom accepts any MessageView but merges only instances of the
 * default instance's class, handing them to the subclass's internalMergeFrom and rejecting
 * anything else with IllegalArgumentException.
 */
package unnamed;

public abstract class AbstractMessageBuilder<
    MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
    BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements MessageLiteBuilder {

  @Override
  public final MessageLiteBuilder mergeFrom(MessageView other) {
    // isInstance also accepts subclasses of that class, and it makes the unchecked cast below
    // succeed.
    if (getDefaultInstanceForType().getClass().isInstance(other)) {
      internalMergeFrom((MessageType) other);
      return this;
    }
    throw new IllegalArgumentException(
        "mergeFrom(MessageLite) can only merge messages of the same type.");
  }

  public abstract BuilderType internalMergeFrom(MessageType value);
}
