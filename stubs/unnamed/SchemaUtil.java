// Stand-in for protobuf-lite's SchemaUtil: the unknown-field schemas and the merge steps the message schemas share.
package unnamed;

public final class SchemaUtil {
    public static final UnknownFieldSchema<?, ?> LITE_UNKNOWN_FIELD_SCHEMA = new UnknownFieldSetLiteSchema();

    public static void requireMessageClass(Class<?> messageType) {
        // Only lite messages pass here, unlike protobuf's SchemaUtil, which also accepts
        // GeneratedMessageV3 subclasses when the full runtime is present.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessageLite: " + messageType.getName());
        }
    }

    public static UnknownFieldSchema<?, ?> liteUnknownFieldSchema() {
        return LITE_UNKNOWN_FIELD_SCHEMA;
    }

    public static UnknownFieldSchema<?, ?> fullUnknownFieldSchema() {
        return loadFullUnknownFieldSchema(false);
    }

    public static UnknownFieldSchema<?, ?> fullUnknownFieldSchemaWithoutExtensions() {
        return loadFullUnknownFieldSchema(true);
    }

    /** Null when the full runtime cannot be loaded, as for the other full-runtime schemas. */
    public static UnknownFieldSchema<?, ?> loadFullUnknownFieldSchema(boolean proto3) {
        try {
            return (UnknownFieldSchema<?, ?>) Class.forName("com.google.protobuf.UnknownFieldSetSchema")
                    .getDeclaredConstructor(boolean.class).newInstance(proto3);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> void mergeUnknownFields(UnknownFieldSchema schema, T message, T other) {
        schema.setFields(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> void mergeExtensions(ExtensionSchema schema, T message, T other) {
        FieldSet extensions = schema.getExtensions(other);
        if (extensions.size() > 0) {
            schema.getMutableExtensions(message).mergeFrom(extensions);
        }
    }
}
