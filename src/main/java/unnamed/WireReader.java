/*
 * Contract for reading protocol-buffer wire data field by field. readTag moves to the next field,
 * then a typed read or skipField consumes its value. Message and group reads take a Schema and
 * ExtensionRegistry to build nested objects.
 */
package unnamed;

import java.util.List;

public interface WireReader {
  int readTag();

  int readFixed32();

  long readFixed64();

  int readInt32();

  long readInt64();

  long readUInt64();

  float readFloat();

  double readDouble();

  int readEnum();

  int readUInt32();

  int readSFixed32();

  long readSFixed64();

  /**
   * SInt32 differs from Int32 in encoding: it uses ZigZag so small negatives stay short. For
   * example, -1 is encoded as 1 and 1 as 2.
   */
  int readSInt32();

  long readSInt64();

  boolean readBool() throws InvalidProtocolBufferException;

  boolean skipField();

  String readString();

  String readStringRequireUtf8();

  <T> T readMessage(Schema<T> schema, ExtensionRegistry extensionRegistry);

  @Deprecated
  <T> T readGroupDeprecated(Schema<T> schema, ExtensionRegistry extensionRegistry);

  ByteString readBytes();

  /**
   * List readers return nothing and fill the caller-supplied target list instead.
   */
  void readBoolList(List<Boolean> target);

  void readInt32List(List<Integer> target);

  void readUInt32List(List<Integer> target);

  void readSInt32List(List<Integer> target);

  void readFixed32List(List<Integer> target);

  void readSFixed32List(List<Integer> target);

  void readInt64List(List<Long> target);

  void readUInt64List(List<Long> target);

  void readSInt64List(List<Long> target);

  void readFixed64List(List<Long> target);

  void readSFixed64List(List<Long> target);

  void readFloatList(List<Float> target);

  void readDoubleList(List<Double> target);

  void readEnumList(List<Integer> target);

  void readStringList(List<String> target);

  void readStringRequireUtf8List(List<String> target);

  <T> void readMessageList(List<T> target, Schema<T> schema, ExtensionRegistry extensionRegistry);

  @Deprecated
  <T> void readGroupList(List<T> target, Schema<T> schema, ExtensionRegistry extensionRegistry);

  void readBytesList(List<ByteString> target);

  int readEnumValue();
}
