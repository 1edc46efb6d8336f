package unnamed;

/**
 * Schema for a message's unknown-field set, which is stored in GeneratedMessageBase.unknownFields.
 */
public final class UnknownFieldSetLiteSchema extends UnknownFieldSchema {
    @Override
    public final void setFields(Object message, Object originalMessage) {
        setUnknownFields(message, (UnknownFieldData) originalMessage);
    }

    @Override
    public final int sizeOf(Object message) {
        return ((UnknownFieldData) message).getSize();
    }

    @Override
    public final int sizeOfLite(Object message) {
        return ((UnknownFieldData) message).getLiteSize();
    }

    @Override
    public final Object getFromMessage(Object source) {
        // Returns the message's existing set, not a copy.
        return ((GeneratedMessageBase) source).unknownFields;
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        ((UnknownFieldData) message).writeTo(writer);
    }

    @Override
    public final void writeToLite(Object message, FieldWriter writer) {
        ((UnknownFieldData) message).writeToLite(writer);
    }

    /**
     * Freezes the set in place, so any other holder of the same set sees it frozen too.
     */
    @Override
    public final void makeImmutable(Object message) {
        ((GeneratedMessageBase) message).unknownFields.makeImmutable();
    }

    @Override
    public final Object merge(Object dest, Object src) {
        UnknownFieldData destFields = (UnknownFieldData) dest;
        UnknownFieldData srcFields = (UnknownFieldData) src;

        // Merging the default set changes nothing, so dest is returned unchanged without calling
        // merge.
        if (srcFields.equals(UnknownFieldData.getDefault())) {
            return destFields;
        }

        return UnknownFieldData.merge(destFields, srcFields);
    }

    public static void setUnknownFields(Object message, UnknownFieldData unknownFields) {
        ((GeneratedMessageBase) message).unknownFields = unknownFields;
    }
}
