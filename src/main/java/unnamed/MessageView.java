/*
 * Message contract for serializing to a buffer, a byte sequence or an array, for sizing, and for
 * making builders.
 */
package unnamed;

public interface MessageView extends MessageOrBuilder {
  void writeTo(CodedOutputByteBufferNano output);
  ByteSequence toByteString();

  byte[] toByteArray();

  int getSerializedSize();
  
  MessageLiteBuilder toBuilder();
  MessageLiteBuilder newBuilderForType();
}
