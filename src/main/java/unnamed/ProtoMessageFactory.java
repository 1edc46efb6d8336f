package unnamed;

/**
 * Builds schemas for message classes, picking the lite or full runtime helpers depending on the
 * message class and its message info.
 */
public final class ProtoMessageFactory implements TypeAdapterProvider {
    /**
     * Consulted once per forClass call. The constructor rejects null, so it is never null.
     */
    public final MessageInfoFactory messageInfoFactory;

    /**
     * Fallback used when the descriptor-based factory cannot be loaded reflectively.
     */
    public static final MessageInfoFactory EMPTY_FACTORY = new NoOpSchemaFactory();

    public ProtoMessageFactory() {
        this(
                new MessageFactoryComposite(GeneratedMessageInfoFactory.getInstance(), getDefaultMessageInfoFactory()));
    }

    @Override
    public final <T> Schema<T> forClass(Class<T> messageType) {
        // Rejects non-message classes before any message info is built.
        SchemaUtil.requireMessageClass(messageType);
        MessageInfo messageInfo = messageInfoFactory.createSchema(messageType);
        // Message-set wire format messages get a schema that works from the default instance
        // rather than per-field info. Lite or full helpers are chosen by whether the class is a
        // GeneratedMessageLite.
        if (messageInfo.isMessageSetWireFormat()) {
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                return MessageSetSchema.create(
                        SchemaUtil.liteUnknownFieldSchema(),
                        ExtensionSchemas.getLiteSchema(),
                        messageInfo.getDefaultInstance());
            }
            return MessageSetSchema.create(
                    SchemaUtil.fullUnknownFieldSchema(), ExtensionSchemas.getFullSchemaOrThrow(), messageInfo.getDefaultInstance());
        }
        // GeneratedMessageLite classes always use the lite helpers with the non-unsafe field accessor. Only
        // lite messages that are not proto3 receive an extension schema; proto3 lite messages get null.
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            if (!isProto3(messageInfo)) {
                return MessageSchema.create(
                        messageType,
                        messageInfo,
                        NewInstanceSchemas.forLiteRuntime(),
                        ListFieldSchema.getSafe(),
                        SchemaUtil.liteUnknownFieldSchema(),
                        ExtensionSchemas.getLiteSchema(),
                        MapFieldSchemas.liteSchema());
            } else {
                return MessageSchema.create(
                        messageType,
                        messageInfo,
                        NewInstanceSchemas.forLiteRuntime(),
                        ListFieldSchema.getSafe(),
                        SchemaUtil.liteUnknownFieldSchema(),
                        null,
                        MapFieldSchemas.liteSchema());
            }
        }
        // Full-runtime messages use the unsafe accessor. Only those that are not proto3 receive the
        // full extension schema.
        if (!isProto3(messageInfo)) {
            return MessageSchema.create(
                    messageType,
                    messageInfo,
                    NewInstanceSchemas.forFullRuntime(),
                    ListFieldSchema.getUnsafe(),
                    SchemaUtil.fullUnknownFieldSchema(),
                    ExtensionSchemas.getFullSchemaOrThrow(),
                    MapFieldSchemas.fullSchema());
        }
        // Proto3 full messages pair the unknown-field schema without extensions with a null
        // extension schema.
        return MessageSchema.create(
                messageType,
                messageInfo,
                NewInstanceSchemas.forFullRuntime(),
                ListFieldSchema.getUnsafe(),
                SchemaUtil.fullUnknownFieldSchemaWithoutExtensions(),
                null,
                MapFieldSchemas.fullSchema());
    }

    public ProtoMessageFactory(MessageInfoFactory messageInfoFactory) {
        ProtoUtil.checkNotNullWithMessage(messageInfoFactory, "messageInfoFactory");
        this.messageInfoFactory = messageInfoFactory;
    }

    /**
     * Any syntax other than PROTO3, including an unset one, counts as not proto3.
     */
    public static boolean isProto3(MessageInfo messageInfo) {
        return messageInfo.getSyntax() == GeneratedMessageLite.Syntax.PROTO3;
    }

    /**
     * The factory is found by reflection so this class loads without it. Any failure, including a
     * failed cast, yields EMPTY_FACTORY instead of an exception.
     */
    public static MessageInfoFactory getDefaultMessageInfoFactory() {
        try {
            return (MessageInfoFactory) Class.forName(
                    "com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance")
                    .invoke(null);
        } catch (Exception e) {
            return EMPTY_FACTORY;
        }
    }
}
