package unnamed;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator {
	@Override
	public final int compare(Object left, Object right) {
		ByteString l = (ByteString) left;
		ByteString r = (ByteString) right;
		ByteIterator ltr = (ByteIterator) l.iterator();
		ByteIterator rtl = (ByteIterator) r.iterator();

		// Compares byte by byte as unsigned values, shorter strings first on a common prefix
		while (ltr.hasNext() && rtl.hasNext()) {
			int lbyte = ByteString.toInt(ltr.nextByte());
			int rbyte = ByteString.toInt(rtl.nextByte());
			int diff = Integer.compare(lbyte, rbyte);
			if (diff != 0) return diff;
		}
		return Integer.compare(l.size(), r.size());
	}
}
