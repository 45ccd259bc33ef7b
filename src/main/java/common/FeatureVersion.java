/*
 * Parcelable feature descriptor. writeToParcel lays out name, version and productId as tagged
 * fields inside an object header, and CREATOR reads them back and passes them in the constructor's
 * order.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.TypedParcelCreator;

import support.ParcelWriter;

/** Read by {@code new TypedParcelCreator(17)}; constructor arguments are field ids 2, 3, 1. */
public final class FeatureVersion implements Parcelable {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new TypedParcelCreator(17);

    public final int version;
    public final long productId;
    public final String name;

    public FeatureVersion(int version, long productId, String name) {
        this.version = version;
        this.productId = productId;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start is handed back to finishObjectHeader, so every field write must sit between these
        // two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, name);
        // Each primitive field is a header with its id and byte size, followed by the value: 4
        // bytes for the int version, 8 for the long productId.
        ParcelWriter.writeHeader(dest, 2, 4); dest.writeInt(version);
        ParcelWriter.writeHeader(dest, 3, 8); dest.writeLong(productId);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
