package unnamed;

import java.util.List;

public interface ProtoList2 extends List {
	void addByteString(ByteString bytes);

	Object getRawValue(int index);

	List<?> getUnknownFields();

	ProtoList2 mutableCopy();
}
