/*
 * Stand-in for Google Play services' Status (sign-in service API, not rebuilt): a plain holder of the values
 * TypedParcelCreator reads; the real class has no public constructor that takes a ResolutionResult.
 * Read by {@code new TypedParcelCreator(7)}; constructor arguments are field ids 1 to 4.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import common.ResolutionResult;

/**
 * Unlike the real Status, this holder implements neither Parcelable nor Result and has no CREATOR.
 */
public final class Status {
    public final int responseCode;
    public final String message;
    public final PendingIntent resolutionIntent;
    public final ResolutionResult result;

    public Status(int responseCode, String message, PendingIntent resolutionIntent, ResolutionResult result) {
        this.responseCode = responseCode;
        this.message = message;
        this.resolutionIntent = resolutionIntent;
        this.result = result;
    }
}
