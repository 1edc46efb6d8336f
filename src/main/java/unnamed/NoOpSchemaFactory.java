/*
 * Schema factory that supports no class: isSupported is always false and createSchema always
 * throws.
 */
package unnamed;

public final class NoOpSchemaFactory implements MessageInfoFactory {

    @Override
    public final MessageInfo createSchema(Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return false;
    }
}
