/*
 * Parcelable request sent to a remote service: the caller's package and version, an account
 * binder, scopes, extras, the account, two feature version lists, flags and an attribution tag.
 * Writing goes through TypedParcelCreator.writeServiceRequestToParcel and reading through CREATOR,
 * so the two must agree on every field id, and id 9 is never used.
 */
package internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import common.FeatureVersion;

import parcels.TypedParcelCreator;

/**
 * Written by {@link TypedParcelCreator#writeServiceRequestToParcel} and read by {@code new TypedParcelCreator(15)};
 * constructor arguments are field ids 1 to 8 and 10 to 15.
 */
public final class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new TypedParcelCreator(15);
    /** Read when field 6 is absent. */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    /** Read when field 10 or 11 is absent. */
    public static final FeatureVersion[] DEFAULT_FEATURES = new FeatureVersion[0];

    public final int versionCode;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    public final IBinder accountBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureVersion[] defaultFeatures;
    public final FeatureVersion[] apiFeatures;
    public final boolean connectionInfoSupported;
    public final int requestFlags;
    public final boolean telemetryRequested;
    public final String attributionTag;

    /**
     * Parameters follow field ids: versionCode is 1 through account at 8, then defaultFeatures is
     * 10 through attributionTag at 15.
     */
    public ServiceRequest(int versionCode, int serviceId, int clientVersion, String callingPackage,
            IBinder accountBinder, Scope[] scopes, Bundle extras, Account account,
            FeatureVersion[] defaultFeatures, FeatureVersion[] apiFeatures, boolean connectionInfoSupported,
            int requestFlags, boolean telemetryRequested, String attributionTag) {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountBinder = accountBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.connectionInfoSupported = connectionInfoSupported;
        this.requestFlags = requestFlags;
        this.telemetryRequested = telemetryRequested;
        this.attributionTag = attributionTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegating keeps the writer in the same class as the reader, so the field layout is
        // defined in one place.
        TypedParcelCreator.writeServiceRequestToParcel(this, dest, flags);
    }
}
