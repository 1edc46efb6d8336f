package unnamed;

/**
 * Shared by message and builder types. Exposes the type's default instance and its initialization
 * state.
 */
public interface MessageOrBuilder {
    /** Returns the default instance of the message type. */
    MessageView getDefaultInstanceForType();

    boolean isInitialized();
}
