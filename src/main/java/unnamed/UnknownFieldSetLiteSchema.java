/*
 * Lets generic schema code read, replace, size, write, freeze and merge a lite message's
 * unknown-field set, working only through casts. The Object argument is sometimes the message
 * (getFromMessage, makeImmutable, the first argument of setFields) and sometimes the set itself
 * (sizeOf, sizeOfLite, writeTo, writeToLite, merge), so callers must pass the right one.
 */
package unnamed;

/**
 * Schema for a message's unknown-field set, which is stored in GeneratedMessageLite.unknownFields.
 */
public final class UnknownFieldSetLiteSchema extends UnknownFieldSchema {
    @Override
    public final void setFields(Object message, Object originalMessage) {
        // The second argument is cast to a set and stored as the message's set as it is, replacing
        // whatever was there without merging.
        setUnknownFields(message, (UnknownFieldSetLite) originalMessage);
    }

    @Override
    public final int sizeOf(Object message) {
        return ((UnknownFieldSetLite) message).getSize();
    }

    @Override
    public final int sizeOfLite(Object message) {
        return ((UnknownFieldSetLite) message).getLiteSize();
    }

    @Override
    public final Object getFromMessage(Object source) {
        // Returns the message's existing set, not a copy.
        return ((GeneratedMessageLite) source).unknownFields;
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer) {
        ((UnknownFieldSetLite) message).writeTo(writer);
    }

    @Override
    public final void writeToLite(Object message, FieldWriter writer) {
        ((UnknownFieldSetLite) message).writeToLite(writer);
    }

    /**
     * Freezes the set in place, so any other holder of the same set sees it frozen too.
     */
    @Override
    public final void makeImmutable(Object message) {
        ((GeneratedMessageLite) message).unknownFields.makeImmutable();
    }

    @Override
    public final Object merge(Object dest, Object src) {
        // Both arguments are sets, not messages. Callers must use the returned set, because only
        // the default-source case is sure to return dest itself.
        UnknownFieldSetLite destFields = (UnknownFieldSetLite) dest;
        UnknownFieldSetLite srcFields = (UnknownFieldSetLite) src;

        // Merging the default set changes nothing, so dest is returned unchanged without calling
        // merge.
        if (srcFields.equals(UnknownFieldSetLite.getDefault())) {
            return destFields;
        }

        return UnknownFieldSetLite.merge(destFields, srcFields);
    }

    public static void setUnknownFields(Object message, UnknownFieldSetLite unknownFields) {
        ((GeneratedMessageLite) message).unknownFields = unknownFields;
    }
}
