// Stand-in for protobuf-lite's UnknownFieldSetLite: the fields of a message that its schema does not know, by tag, in input order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite DEFAULT = new UnknownFieldSetLite();

    static {
        DEFAULT.makeImmutable();
    }

    public final List<Integer> tags = new ArrayList<>();
    /** Long for varint and fixed64, Integer for fixed32, ByteString for length-delimited, UnknownFieldSetLite for a group. */
    public final List<Object> values = new ArrayList<>();
    public boolean isMutable = true;

    public static UnknownFieldSetLite getDefault() {
        return DEFAULT;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    /** A new set holding first's fields, then second's. */
    public static UnknownFieldSetLite merge(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        UnknownFieldSetLite merged = new UnknownFieldSetLite();
        merged.tags.addAll(first.tags);
        merged.tags.addAll(second.tags);
        merged.values.addAll(first.values);
        merged.values.addAll(second.values);
        return merged;
    }

    public void addField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public int getSize() {
        int size = 0;
        for (int i = 0; i < tags.size(); i++) {
            int tag = tags.get(i);
            Object value = values.get(i);
            size += CodedOutputByteBufferNano.computeTagSize(tag >>> 3);
            switch (tag & 7) {
                case 0:
                    size += CodedOutputByteBufferNano.computeVarint64Size((Long) value);
                    break;
                case 1:
                    size += 8;
                    break;
                case 2:
                    size += CodedOutputByteBufferNano.computeLengthSize(((ByteString) value).size()) + ((ByteString) value).size();
                    break;
                case 3:
                    size += ((UnknownFieldSetLite) value).getSize() + CodedOutputByteBufferNano.computeTagSize(tag >>> 3);
                    break;
                // Every wire type other than 0 to 3 is sized here as a 4-byte fixed32.
                // Protobuf-lite instead takes only type 5 as fixed32 and throws on any other type.
                default:
                    size += 4;
            }
        }
        return size;
    }

    /** The size as message-set items: start tag, type id, message bytes and end tag each. */
    public int getLiteSize() {
        int size = 0;
        for (int i = 0; i < tags.size(); i++) {
            int length = ((ByteString) values.get(i)).size();
            size += 4 + CodedOutputByteBufferNano.computeVarint64Size(tags.get(i) >>> 3) + CodedOutputByteBufferNano.computeLengthSize(length) + length;
        }
        return size;
    }

    public void writeTo(FieldWriter writer) {
        for (int i = 0; i < tags.size(); i++) {
            int tag = tags.get(i);
            Object value = values.get(i);
            switch (tag & 7) {
                case 0:
                    writer.writeVarint(tag >>> 3, (Long) value);
                    break;
                case 1:
                    writer.writeFixed64(tag >>> 3, (Long) value);
                    break;
                case 2:
                    writer.writeBytes(tag >>> 3, (ByteString) value);
                    break;
                case 3:
                    writer.writeGroup(tag >>> 3, (UnknownFieldSetLite) value);
                    break;
                // Any wire type past 3 is likewise written as fixed32 here, where protobuf-lite
                // throws for every type but 5.
                default:
                    writer.writeFixed32(tag >>> 3, (Integer) value);
            }
        }
    }

    public void writeToLite(FieldWriter writer) {
        for (int i = 0; i < tags.size(); i++) {
            writer.writeMessageSetItem(tags.get(i) >>> 3, values.get(i));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSetLite
                && tags.equals(((UnknownFieldSetLite) other).tags) && values.equals(((UnknownFieldSetLite) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * tags.hashCode() + values.hashCode();
    }
}
