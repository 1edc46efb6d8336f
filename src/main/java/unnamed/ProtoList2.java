package unnamed;

import java.util.List;

public interface ProtoList2 extends List {
	void addByteString(ByteString bytes);

	Object getByteString(int index);

	List<?> getUnderlyingList();

	ProtoList2 getUnmodifiableView();
}
