// Stands in for Play-services' SafeParcelReader: reads the fields of a SafeParcelable (header: id in the low 16 bits, size in the high 16 bits or in the next int).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class SafeParcelReader {
    /** Field id of an object header. */
    private static final int OBJECT_HEADER = 0x4F45;

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static int readInt(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        ensureSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        // Takes a field of any nonzero size and then skips to its end, unlike Play services'
        // SafeParcelReader, which throws ParseException unless a non-null Boolean field is 4 bytes
        // long.
        return read(parcel, header, p -> p.readInt() != 0);
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        // No size check here either, where Play services throws unless a non-null Integer field is
        // 4 bytes long.
        return read(parcel, header, Parcel::readInt);
    }

    public static Long readLongObject(Parcel parcel, int header) {
        // Likewise unchecked, where Play services throws unless a non-null Long field is 8 bytes
        // long.
        return read(parcel, header, Parcel::readLong);
    }

    public static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArray);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArrayList);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createByteArray);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readBundle);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, p -> p.createTypedArrayList(creator));
    }

    /** A nullable object written outside a SafeParcelable: a flag int, then the object. */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** A creator for a class that keeps none of its fields: it reads past the whole object. */
    public static <T> Parcelable.Creator<T> objectCreator(Supplier<T> factory, IntFunction<T[]> arrayFactory) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                parcel.setDataPosition(validateObjectHeader(parcel));
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrayFactory.apply(size);
            }
        };
    }

    /** A creator for a class that keeps one of its fields: it reads that field and passes over the others. */
    public static <F, T> Parcelable.Creator<T> fieldCreator(int fieldId, BiFunction<Parcel, Integer, F> reader,
            Function<F, T> factory, IntFunction<T[]> arrayFactory) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                int end = validateObjectHeader(parcel);
                F value = null;
                while (parcel.dataPosition() < end) {
                    int header = readHeader(parcel);
                    if (getFieldId(header) == fieldId) {
                        value = reader.apply(parcel, header);
                    } else {
                        skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, end);
                return factory.apply(value);
            }

            @Override
            public T[] newArray(int size) {
                return arrayFactory.apply(size);
            }
        };
    }

    /** Reads a field of variable size (size 0 is null) and leaves the parcel at the field's end. */
    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    private static void ensureSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
