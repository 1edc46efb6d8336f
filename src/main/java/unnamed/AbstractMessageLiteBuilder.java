/*
 * Base builder whose final MessageLiteBuilder merge methods all lead to three abstract ones that a
 * subclass supplies. A type-checked merge from another message goes to internalMergeFrom, and
 * whole-array merges go to the ranged mergeFrom with offset 0. Each final method returns this
 * builder.
 */
package unnamed;

/**
 * Abstract base implementation of {@link MessageLiteBuilder}. Generated code implements the
 * abstract methods of this class.
 *
 * @param <MessageType> type of the built message
 * @param <BuilderType> concrete builder type
 */
public abstract class AbstractMessageLiteBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageLiteBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {

    @Override
    public final MessageLiteBuilder mergeFrom(MessageView other) {
        // Checked against the default instance's class so the unchecked cast below cannot receive
        // a different message type.
        if (!getDefaultInstanceForType().getClass().isInstance(other)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        internalMergeFrom((MessageType) other);
        return this;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(byte[] data, ExtensionRegistry registry) {
        // The whole-array overloads delegate with offset 0 and the full length. A null array
        // throws NullPointerException here.
        mergeFrom(data, 0, data.length, registry);
        return this;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(byte[] data) {
        // The same delegation as the overload above, but without an extension registry.
        mergeFrom(data, 0, data.length);
        return this;
    }

    /**
     * Receives only messages that passed the class check in mergeFrom(MessageView).
     */
    public abstract BuilderType internalMergeFrom(MessageType message);

    /**
     * The final overloads call these with offset 0 and length data.length.
     */
    public abstract BuilderType mergeFrom(byte[] data, int offset, int length);

    public abstract BuilderType mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry);
}
