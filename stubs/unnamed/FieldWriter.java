// Stand-in for protobuf-lite's Writer: takes a message's fields one by one, by field number.
package unnamed;

public interface FieldWriter {
    void writeMessageSetItem(int fieldNumber, Object value);

    void writeVarint(int fieldNumber, long value);

    void writeFixed32(int fieldNumber, int value);

    void writeFixed64(int fieldNumber, long value);

    void writeBytes(int fieldNumber, ByteString value);

    void writeGroup(int fieldNumber, UnknownFieldSetLite value);
}
