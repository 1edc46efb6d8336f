// Stand-in for protobuf-lite's MessageSchema (the schema built from message info): the generated messages' info is blanked, so every field it reads or writes is an unknown field.
package unnamed;

public final class MessageSchema<T> implements Schema<T>, MessageParser<T> {
    public final Object defaultInstance;
    public final NewInstanceSchema newInstanceSchema;
    public final UnknownFieldSchema unknownFieldSchema;

    public MessageSchema(Object defaultInstance, NewInstanceSchema newInstanceSchema, UnknownFieldSchema<?, ?> unknownFieldSchema) {
        this.defaultInstance = defaultInstance;
        this.newInstanceSchema = newInstanceSchema;
        this.unknownFieldSchema = unknownFieldSchema;
    }

    /** The list, extension and map schemas serve known fields, which blanked message info has none of. */
    public static <T> MessageSchema<T> create(Class<T> messageType, MessageInfo messageInfo, NewInstanceSchema newInstanceSchema,
            ListFieldSchema listFieldSchema, UnknownFieldSchema<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema, MapFieldSchema mapFieldSchema) {
        return new MessageSchema<>(GeneratedMessageLite.getDefaultInstance(messageType), newInstanceSchema, unknownFieldSchema);
    }

    public Object unknownFieldsOf(Object message) {
        return unknownFieldSchema.getFromMessage(message);
    }

    @Override
    public int hashCode(T message) {
        // Hashes only the unknown fields, whereas protobuf's MessageSchema also hashes each known
        // field's value.
        return unknownFieldsOf(message).hashCode();
    }

    @Override
    public boolean isInitialized(T message) {
        // This stub always returns true, whereas protobuf's MessageSchema checks required fields
        // and nested messages before answering.
        return true;
    }

    @Override
    public void makeImmutable(T message) {
        unknownFieldSchema.makeImmutable(message);
    }

    @Override
    public int getSerializedSize(T message) {
        return unknownFieldSchema.sizeOf(unknownFieldsOf(message));
    }

    @Override
    public boolean equals(T message, T other) {
        return unknownFieldsOf(message).equals(unknownFieldsOf(other));
    }

    @Override
    public void mergeFrom(T message, T other) {
        SchemaUtil.mergeUnknownFields(unknownFieldSchema, message, other);
    }

    @Override
    public void writeTo(T message, FieldWriter writer) {
        unknownFieldSchema.writeTo(unknownFieldsOf(message), writer);
    }

    @Override
    public Object newInstance() {
        return newInstanceSchema.convert(defaultInstance);
    }

    @Override
    public void parseInto(Object message, byte[] buf, int pos, int limit, Registers state) {
        if (parseInto(message, buf, pos, limit, 0, state) != limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    /** Reads fields up to limit, or for a group (fieldNumber > 0) up to its end tag, and returns the position after them. */
    public int parseInto(Object message, byte[] buf, int pos, int limit, int fieldNumber, Registers state) {
        UnknownFieldSetLite fields = (UnknownFieldSetLite) unknownFieldsOf(message);
        if (fields == UnknownFieldSetLite.getDefault()) {
            fields = UnknownFieldSetLite.newInstance();
            unknownFieldSchema.setFields(message, fields);
        }
        int endTag = fieldNumber << 3 | 4;
        while (pos < limit) {
            pos = ArrayDecoders.readVarint32(buf, pos, state);
            if (fieldNumber > 0 && state.intValue == endTag) {
                return pos;
            }
            pos = ArrayDecoders.readUnknownField(state.intValue, buf, pos, limit, fields, state);
        }
        if (fieldNumber > 0) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
        return pos;
    }

    @Override
    public void finish(Object message) {
        makeImmutable((T) message);
    }
}
