package unnamed;

/**
 * Base message class that carries a set of extra fields, which are written out and copied along with the message.
 */
public class ExtendableMessage<M extends ExtendableMessage<M>> extends ProtoMessage {
	public FieldArray unknownFields;

	@Override
	public void writeTo(final CodedOutputByteBufferNano output) throws OutOfSpaceException {
		// A null set means there are no extra fields, and nothing is written.
		if (unknownFields == null) {
			return;
		}
		// Extra fields are written one by one in index order.
		for(int i = 0; i < unknownFields.size(); i++)
		{	unknownFields.get(i).writeTo(output);	}
	}

	@Override
	public final ProtoMessage copy() throws CloneNotSupportedException {
		// The cast to M is unchecked and erased at run time, so this line cannot throw
		// ClassCastException itself.
		return (M)clone();
	}

  // adds up the sizes of the extra fields
  @Override
  public int computeSerializedSize()
  {
      if (unknownFields == null) {
          return 0;
      }
      int size = 0;
      for(int i = 0; i < unknownFields.size(); i++)
      {     size += unknownFields.get(i).computeSerializedSize(); }
      return size;
  }

	@Override
	public Object clone() throws CloneNotSupportedException {
		ExtendableMessage message = (ExtendableMessage)super.copy();
		// Extra fields are copied into the new message after the base copy is made.
		InternalNano.cloneUnknownFieldData(this, message);
		return message;
	}
}
