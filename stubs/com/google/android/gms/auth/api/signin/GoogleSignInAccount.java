/*
 * Stand-in for Google Play services' GoogleSignInAccount (sign-in service, not rebuilt): a plain holder
 * of the values TypedParcelCreator reads; the real class has no public constructor that takes them.
 * Read by {@code new TypedParcelCreator(5)}; constructor arguments are field ids 1 to 12.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcels.TypedParcelCreator;

/**
 * Unlike the real GoogleSignInAccount, this class does not implement Parcelable, so it cannot
 * write itself to a parcel; CREATOR only reads it.
 */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new TypedParcelCreator(5);

    public final int version;
    public final String preferredCanonical;
    public final String extractedCanonical;
    public final String defaultCanonical;
    public final String packageName;
    public final Uri photoUri;
    public final String encoding;
    public final long contentLength;
    public final String query;
    public final ArrayList<Scope> scopes;
    public final String renderedContent;
    public final String forwarded;

    public GoogleSignInAccount(int version, String preferredCanonical, String extractedCanonical,
            String defaultCanonical, String packageName, Uri photoUri, String encoding, long contentLength,
            String query, ArrayList<Scope> scopes, String renderedContent, String forwarded) {
        this.version = version;
        this.preferredCanonical = preferredCanonical;
        this.extractedCanonical = extractedCanonical;
        this.defaultCanonical = defaultCanonical;
        this.packageName = packageName;
        this.photoUri = photoUri;
        this.encoding = encoding;
        this.contentLength = contentLength;
        this.query = query;
        this.scopes = scopes;
        this.renderedContent = renderedContent;
        this.forwarded = forwarded;
    }
}
