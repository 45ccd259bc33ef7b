/*
 * Static helpers that write fields in the header-framed layout. Each writer begins a field with a
 * size placeholder, writes the payload with the matching platform Parcel call, then goes back to
 * patch the size in. beginObjectHeader and finishObjectHeader must be paired around a payload;
 * pairs may nest, because each pair keeps its own start.
 */
package support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes header-framed parcels. Each field starts with an int header: the field id in the low 16 bits
 * and the payload size in the high 16 bits, or 0xFFFF there and the size in the int that follows.
 * An object is a field with id 20293 whose payload is its fields.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts a field of not yet known size; returns the payload start to pass to {@link #finishObjectHeader}. */
    public static int beginObjectHeader(Parcel dest, int id) {
        // Always uses the long form, with 0xFFFF in the high half, because the size is not known
        // yet. The 0 that follows is the placeholder finishObjectHeader overwrites.
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /** Writes the size of the field begun at {@code start} and leaves the position at its end. */
    public static void finishObjectHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        // start - 4 is the placeholder. For example, with the header at 100, the placeholder at
        // 104 and start at 108, a 12-byte payload ends at 120: 12 is written at 104 and the
        // position returns to 120.
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    /** Writes the header of a field whose payload of {@code size} bytes the caller writes next. */
    public static void writeHeader(Parcel dest, int id, int size) {
        // The short form packs the size into the high 16 bits, so id 2 with 8 bytes gives
        // 0x00080002. id must stay below 0x10000, or it spills into the size bits.
        if (size < 0xFFFF) {
            dest.writeInt(size << 16 | id);
        } else {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        }
    }

    public static void writeString(Parcel dest, int id, String value) {
        int start = beginObjectHeader(dest, id);
        dest.writeString(value);
        finishObjectHeader(dest, start);
    }

    public static void writeBinder(Parcel dest, int id, IBinder value) {
        int start = beginObjectHeader(dest, id);
        dest.writeStrongBinder(value);
        finishObjectHeader(dest, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel dest, int id, T[] values, int flags) {
        int start = beginObjectHeader(dest, id);
        dest.writeTypedArray(values, flags);
        finishObjectHeader(dest, start);
    }

    public static void writeBundle(Parcel dest, int id, Bundle value) {
        int start = beginObjectHeader(dest, id);
        dest.writeBundle(value);
        finishObjectHeader(dest, start);
    }

    /** Writes the value's own parcel form (no class name); null is written as an empty field. */
    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        int start = beginObjectHeader(dest, id);
        if (value != null) {
            value.writeToParcel(dest, flags);
        }
        finishObjectHeader(dest, start);
    }
}
