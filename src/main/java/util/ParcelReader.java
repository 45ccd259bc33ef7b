/*
 * Decodes parcels made of an object header followed by fields, each field starting with an int
 * header whose high 16 bits give the payload size. A caller calls validateObjectHeader to get the
 * end position. It then reads each field header int itself and passes it to a typed reader or to
 * skipUnknownField. Finally it calls ensureAtEnd with that end. Every reader gets its size from
 * readSize and leaves the position just past its field.
 */
package util;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the header-framed parcels that {@link support.ParcelWriter} writes. Field readers take the
 * field header already read; a field of size 0 reads as null.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads an object header (id 20293) and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        // Casting to char keeps only the low 16 bits, so the size in the upper half does not
        // affect the id check.
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(in, header);
        int start = in.dataPosition();
        int end = start + size;
        // A size read as a separate int can be negative or run past the data, and is rejected here
        // rather than causing a jump backwards or off the end.
        if (size < 0 || end > in.dataSize()) {
            throw new BadParcelableException("Object size " + size + " at " + start + " exceeds " + in.dataSize());
        }
        return end;
    }

    /**
     * Catches field reading that consumed more or fewer bytes than the object header declared.
     */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Object ends at " + in.dataPosition() + ", expected " + end);
        }
    }

    public static void skipUnknownField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /** Returns the payload size of the field and leaves the position at its first byte. */
    public static int readSize(Parcel in, int header) {
        // A high half of all ones marks a header whose size follows as its own int. Otherwise the
        // high half is the size: 0x00080003 gives 8 without reading further, while 0xFFFF0003
        // reads the next int.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return in.readInt();
    }

    public static void checkFieldSize(Parcel in, int header, int expected) {
        checkSize(in, readSize(in, header), expected);
    }

    public static void checkSize(Parcel in, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Field size " + size + " at " + in.dataPosition() + ", expected " + expected);
        }
    }

    public static int readInt(Parcel in, int header) {
        checkFieldSize(in, header, 4);
        return in.readInt();
    }

    public static long readLong(Parcel in, int header) {
        checkFieldSize(in, header, 8);
        return in.readLong();
    }

    /**
     * Any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel in, int header) {
        checkFieldSize(in, header, 4);
        return in.readInt() != 0;
    }

    public static String createString(Parcel in, int header) {
        return readField(in, header, Parcel::readString);
    }

    public static Bundle createBundle(Parcel in, int header) {
        return readField(in, header, Parcel::readBundle);
    }

    public static IBinder readIBinder(Parcel in, int header) {
        return readField(in, header, Parcel::readStrongBinder);
    }

    public static ArrayList<String> createStringList(Parcel in, int header) {
        return readField(in, header, Parcel::createStringArrayList);
    }

    public static <T> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readField(in, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readField(in, header, p -> p.createTypedArray(creator));
    }

    /** Reads a variable-size field with {@code read}, then moves to the field's end. */
    private static <T> T readField(Parcel in, int header, Function<Parcel, T> read) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        // A zero size means no payload, so nothing is read and the position stays at start.
        if (size == 0) {
            return null;
        }
        T value = read.apply(in);
        // Jumping to start + size keeps the position aligned even when read leaves padding or
        // trailing bytes unconsumed.
        in.setDataPosition(start + size);
        return value;
    }
}
