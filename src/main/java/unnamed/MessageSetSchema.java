/*
 * Reads and writes both parts of a message through the two helper schemas passed in; create only
 * forwards to the constructor. hasExtensions is fixed when the schema is built. It decides whether
 * hashCode, getSerializedSize, equals and mergeFrom touch extensions at all, while isInitialized,
 * makeImmutable and writeTo call the extension schema regardless. writeTo sends each extension out
 * as a message-set item keyed by its field number, then writes the unknown fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Schema for messages that carry only unknown fields and extensions. writeTo accepts each
 * extension only as a single message field.
 */
public final class MessageSetSchema<T> implements Schema<T> {
    /**
     * All three fields are final and no per-message state is kept, so one instance can serve any
     * number of messages.
     */
    public final ExtensionSchema<?> extensionSchema;
    public final boolean hasExtensions;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;

    /**
     * hasExtensions is computed from the extensionSchema parameter before the field is assigned.
     */
    public MessageSetSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageView defaultInstance) {
        super();
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the default instance. When false, every method skips its extension
        // work.
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
    }

    /**
     * Only forwards to the constructor.
     */
    public static <T> MessageSetSchema<T> create(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageView defaultInstance) {
        return new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final int hashCode(T message) {
        // Combines the unknown-field hash with the extension hash by a factor of 53. For example,
        // 7 and 3 give 7*53+3 = 374.
        int hash = this.unknownFieldSchema.getFromMessage(message).hashCode();
        if(this.hasExtensions) {
            hash = hash * 53 + this.extensionSchema.getExtensions(message).hashCode();
        }

        return hash;
    }

    @Override
    public final boolean isInitialized(T message) {
        // Only the extensions decide initialization; unknown fields are not checked.
        return this.extensionSchema.getExtensions(message).isInitialized();
    }

    @Override
    public final void makeImmutable(T message) {
        // Both the unknown fields and the extensions are frozen.
        this.unknownFieldSchema.makeImmutable(message);
        // Unknown fields are frozen before extensions.
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final int getSerializedSize(T message) {
        // The raw cast lets sizeOfLite take the value returned by getFromMessage, whose type is a
        // wildcard.
        UnknownFieldSchema<?, ?> schema = this.unknownFieldSchema;
        // The unknown-field part always counts; the extension size is added only when the schema
        // has extensions.
        int size = ((UnknownFieldSchema) schema).sizeOfLite(schema.getFromMessage(message));
        if(this.hasExtensions) {
            size += this.extensionSchema.getExtensions(message).size();
        }

        return size;
    }

    @Override
    public final boolean equals(T message, T other) {
        // Unknown fields are compared first. Extensions are compared only if these match and the
        // schema has extensions.
        boolean unknownEqual = this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(other));
        if(!unknownEqual) {
            return false;
        }

        // With no extensions, equal unknown fields are enough for true.
        boolean result = true;
        if(this.hasExtensions) {
            result = this.extensionSchema.getExtensions(message).equals(this.extensionSchema.getExtensions(other));
        }

        return result;
    }

    @Override
    public final void mergeFrom(T message, T other) {
        // Unknown fields always merge; extensions merge only when hasExtensions is set.
        SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, message, other);
        // Without extensions, merging ends after the unknown fields.
        if(!this.hasExtensions) {
            return;
        }

        SchemaUtil.mergeExtensions(this.extensionSchema, message, other);
    }

    @Override
    public final void writeTo(T message, FieldWriter writer) {
        // Extensions are iterated here whatever hasExtensions says.
        Iterator iterator = this.extensionSchema.getExtensions(message).iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys are extension descriptors and values are the extension values; the descriptor's
            // number becomes the item's id.
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            // A repeated, packed or non-message extension throws. Entries already written stay
            // written.
            if(descriptor.getLiteType() != FieldType.MESSAGE || (descriptor.isPacked()) || (descriptor.isRepeated())) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }

            // Lazy entries are written through their field's value, not through the entry value.
            if((entry instanceof LazyFieldEntry)) {
                writer.writeMessageSetItem(descriptor.getNumber(), ((LazyFieldEntry)entry).getEntryValue().getValue());
            }
            else {
                writer.writeMessageSetItem(descriptor.getNumber(), entry.getValue());
            }
        }

        // Unknown fields go out after all extensions.
        UnknownFieldSchema<?, ?> schema = this.unknownFieldSchema;
        ((UnknownFieldSchema) schema).writeToLite(schema.getFromMessage(message), writer);
    }
}
