/*
 * Stand-in for Google Play services' Scope (sign-in service API, not rebuilt): a plain holder of the values
 * TypedParcelCreator reads; the real class has no public (String, int) constructor.
 * Read by {@code new TypedParcelCreator(6)}; constructor arguments are field ids 2, 1.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.TypedParcelCreator;

import support.ParcelWriter;

/**
 * Unlike the real Scope, which is equal by its scope string, this stub keeps Object's identity
 * equals and hashCode.
 */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new TypedParcelCreator(6);

    public final String fqdn;
    public final int numeric;

    public Scope(String fqdn, int numeric) {
        this.fqdn = fqdn;
        this.numeric = numeric;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4); dest.writeInt(numeric);
        ParcelWriter.writeString(dest, 2, fqdn);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
