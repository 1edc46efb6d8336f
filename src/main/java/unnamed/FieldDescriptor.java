/*
 * Describes one message field for the protobuf runtime: its number, wire and Java types,
 * repetition and packing, and how its values merge.
 */
package unnamed;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
	int getNumber();

	FieldType getLiteType();

	JavaType getJavaType();

	boolean isRepeated();

	boolean isPacked();

	MessageLiteBuilder mergeFrom(MessageLiteBuilder to, MessageView from);

	CopyableMessage merge(CopyableMessage to, CopyableMessage from);
}
