/*
 * Merges several MessageInfoFactory instances into one, asking them in array order. A class counts
 * as supported if any member supports it, and its schema comes from the first member that does.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {

    public MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        for (MessageInfoFactory messageInfoFactory : messageInfoFactoryArr) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo createSchema(Class<?> cls) {
        // When several factories support the class, the earliest wins. With an empty array,
        // isSupported is false and this method always throws.
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        for (MessageInfoFactory messageInfoFactory : messageInfoFactoryArr) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.createSchema(cls);
            }
        }
        String name = cls.getName();
        // Sized up front to hold the fixed message prefix and the class name without growing.
        StringBuilder sb = new StringBuilder(name.length() + 45);
        sb.append("No factory is available for message type: ");
        sb.append(name);
        throw new UnsupportedOperationException(sb.toString());
    }
}
