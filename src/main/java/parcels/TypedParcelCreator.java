package parcels;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import auth.LabeledCode;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import common.BinderEntry;
import common.BinderOptions;
import common.FeatureVersion;
import common.ResolutionResult;
import common.StatusRecord;

import config.FeatureSettings;

import identity.IdentityEntry;
import identity.IdentityPair;

import internal.AccountRequest;
import internal.AccountResponse;
import internal.ConfigurationSet;
import internal.ConnectionInfo;
import internal.EventBatch;
import internal.EventRecord;
import internal.ServiceConfig;
import internal.ServiceRequest;

import java.util.ArrayList;

import records.AppRecord;
import records.BundleWrapper;
import records.ConditionalRecord;
import records.EventEntry;
import records.ParamBundle;
import records.TimedValue;
import records.ValueRecord;

import responses.IntentResult;
import responses.StringListResult;

import support.ParcelWriter;

import util.ParcelReader;

/**
 * Creates Parcelable objects of the kind selected by {@link #creatorType}.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int creatorType;

    public TypedParcelCreator(final int type) {
        creatorType = type;
    }

    /**
     * Writes a {@link ServiceRequest} as a header-framed object.
     */
    public static void writeServiceRequestToParcel(final ServiceRequest request, final Parcel dest, final int flags) {
        final int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4); dest.writeInt(request.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4); dest.writeInt(request.serviceId);
        ParcelWriter.writeHeader(dest, 3, 4); dest.writeInt(request.clientVersion);
        ParcelWriter.writeString(dest, 4, request.callingPackage);
        ParcelWriter.writeBinder(dest, 5, request.accountBinder);
        ParcelWriter.writeTypedArray(dest, 6, request.scopes, flags);
        ParcelWriter.writeBundle(dest, 7, request.extras);
        ParcelWriter.writeParcelable(dest, 8, request.account, flags);
        ParcelWriter.writeTypedArray(dest, 10, request.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(dest, 11, request.apiFeatures, flags);
        ParcelWriter.writeHeader(dest, 12, 4); dest.writeInt(request.connectionInfoSupported ? 1 : 0);
        ParcelWriter.writeHeader(dest, 13, 4); dest.writeInt(request.requestFlags);
        ParcelWriter.writeHeader(dest, 14, 4); dest.writeInt(request.telemetryRequested ? 1 : 0);
        ParcelWriter.writeString(dest, 15, request.attributionTag);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (creatorType) {
            case 0:
                {
                    int type = 0;
                    int flags = 0;
                    String name = null;
                    boolean enabled = false;
                    boolean visible = false;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                name = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                type = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                flags = ParcelReader.readInt(in, header);
                                break;
                            case '\u0005':  // 5
                                enabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0006':  // 6
                                visible = ParcelReader.readBoolean(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new AccountOptions(name, type, flags, enabled, visible);
                }
            case 1:
                {
                    int code = 0;
                    String label = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                label = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                code = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new LabeledCode(label, code);
                }
            case 2:
                {
                    boolean defaultValue = false;
                    boolean include = false;
                    String browseIntentSuffix = null;
                    boolean verifyGameApi = false;
                    float size = 0.0F;
                    int level = 0;
                    boolean rtl = false;
                    boolean autofill = false;
                    boolean unusedColorEngine = false;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                defaultValue = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0003':  // 3
                                include = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0004':  // 4
                                browseIntentSuffix = ParcelReader.createString(in, header);
                                break;
                            case '\u0005':  // 5
                                verifyGameApi = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0006':  // 6
                                ParcelReader.checkFieldSize(in, header, 4);
                                size = in.readFloat();
                                break;
                            case '\u0007':  // 7
                                level = ParcelReader.readInt(in, header);
                                break;
                            case '\b':  // 8
                                rtl = ParcelReader.readBoolean(in, header);
                                break;
                            case '\t':  // 9
                                autofill = ParcelReader.readBoolean(in, header);
                                break;
                            case '\n':  // 10
                                unusedColorEngine = ParcelReader.readBoolean(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new FeatureSettings(defaultValue, include, browseIntentSuffix, verifyGameApi, size, level, rtl, autofill, unusedColorEngine);
                }
            case 3:
                {
                    String name = null;
                    String data = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                name = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                data = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new IdentityPair(name, data);
                }
            case 4:
                {
                    int type = 0;
                    String dimension = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                dimension = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                type = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new IdentityEntry(dimension, type);
                }
            case 5:
                {
                    String preferredCanonical = null;
                    String extractedCanonical = null;
                    String defaultCanonical = null;
                    String packageName = null;
                    Uri photoUri = null;
                    String encoding = null;
                    String query = null;
                    String renderedContent = null;
                    ArrayList scopes = null;
                    String forwarded = null;
                    int version = 0;
                    long contentLength = 0L;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                version = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                preferredCanonical = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                extractedCanonical = ParcelReader.createString(in, header);
                                break;
                            case '\u0004':  // 4
                                defaultCanonical = ParcelReader.createString(in, header);
                                break;
                            case '\u0005':  // 5
                                packageName = ParcelReader.createString(in, header);
                                break;
                            case '\u0006':  // 6
                                photoUri = ParcelReader.createParcelable(in, header, Uri.CREATOR);
                                break;
                            case '\u0007':  // 7
                                encoding = ParcelReader.createString(in, header);
                                break;
                            case '\b':  // 8
                                contentLength = ParcelReader.readLong(in, header);
                                break;
                            case '\t':  // 9
                                query = ParcelReader.createString(in, header);
                                break;
                            case '\n':  // 10
                                int size = ParcelReader.readSize(in, header);
                                int start = in.dataPosition();
                                if (size == 0) {
                                    scopes = null;
                                } else {
                                    scopes = in.createTypedArrayList(Scope.CREATOR);
                                    in.setDataPosition(start + size);
                                }
                                break;
                            case '\u000b':  // 11
                                renderedContent = ParcelReader.createString(in, header);
                                break;
                            case '\f':  // 12
                                forwarded = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new GoogleSignInAccount(version, preferredCanonical, extractedCanonical, defaultCanonical, packageName, photoUri, encoding, contentLength, query, scopes, renderedContent, forwarded);
                }
            case 6:
                {
                    String fqdn = null;
                    int numeric = 0;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                numeric = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                fqdn = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new Scope(fqdn, numeric);
                }
            case 7:
                {
                    PendingIntent resolutionIntent = null;
                    ResolutionResult result = null;
                    int responseCode = 0;
                    String message = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                responseCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                message = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                resolutionIntent = ParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                                break;
                            case '\u0004':  // 4
                                result = ParcelReader.createParcelable(in, header, ResolutionResult.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new Status(responseCode, message, resolutionIntent, result);
                }
            case 8:
                {
                    int version = 0;
                    ArrayList events = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                version = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                int size = ParcelReader.readSize(in, header);
                                int start = in.dataPosition();
                                if (size == 0) {
                                    events = null;
                                } else {
                                    events = in.createTypedArrayList(EventRecord.CREATOR);
                                    in.setDataPosition(start + size);
                                }
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new EventBatch(version, events);
                }
            case 9:
                {
                    int errorCode = -1;
                    long startTime = 0L;
                    long endTime = 0L;
                    int requestedType = 0;
                    int startY = 0;
                    int endY = 0;
                    int streamId = 0;
                    String requestedDataType = null;
                    String requestedDataSourceId = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                requestedType = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                startY = ParcelReader.readInt(in, header);
                                break;
                            case '\u0003':  // 3
                                endY = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                startTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u0005':  // 5
                                endTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u0006':  // 6
                                requestedDataType = ParcelReader.createString(in, header);
                                break;
                            case '\u0007':  // 7
                                requestedDataSourceId = ParcelReader.createString(in, header);
                                break;
                            case '\b':  // 8
                                streamId = ParcelReader.readInt(in, header);
                                break;
                            case '\t':  // 9
                                errorCode = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new EventRecord(requestedType, startY, endY, startTime, endTime,
                            requestedDataType, requestedDataSourceId, streamId, errorCode);
                }
            case 10:
                {
                    int versionCode = 0;
                    int grantedScopesMask = 0;
                    Account account = null;
                    GoogleSignInAccount googleSignInAccount = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                account = ParcelReader.createParcelable(in, header, Account.CREATOR);
                                break;
                            case '\u0003':  // 3
                                grantedScopesMask = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                googleSignInAccount = ParcelReader.createParcelable(in, header,
                                        GoogleSignInAccount.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new AccountRequest(versionCode, account, grantedScopesMask, googleSignInAccount);
                }
            case 11:
                {
                    int versionCode = 0;
                    boolean graph = false;
                    boolean usage = false;
                    IBinder accountBinder = null;
                    ResolutionResult connectionResult = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                accountBinder = ParcelReader.readIBinder(in, header);
                                break;
                            case '\u0003':  // 3
                                connectionResult = ParcelReader.createParcelable(in, header, ResolutionResult.CREATOR);
                                break;
                            case '\u0004':  // 4
                                graph = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0005':  // 5
                                usage = ParcelReader.readBoolean(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new AccountResponse(versionCode, accountBinder, connectionResult, graph, usage);
                }
            case 12:
                {
                    int clientThemeId = 0;
                    boolean promptForAccount = false;
                    boolean include = false;
                    int defaultValue = 0;
                    int clientVersion = 0;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                clientThemeId = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                promptForAccount = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0003':  // 3
                                include = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0004':  // 4
                                defaultValue = ParcelReader.readInt(in, header);
                                break;
                            case '\u0005':  // 5
                                clientVersion = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ServiceConfig(clientThemeId, promptForAccount, include, defaultValue, clientVersion);
                }
            case 13:
                {
                    Bundle extras = null;
                    FeatureVersion[] features = null;
                    ConfigurationSet configuration = null;
                    int connectionStatus = 0;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                extras = ParcelReader.createBundle(in, header);
                                break;
                            case '\u0002':  // 2
                                features = ParcelReader.createTypedArray(in, header, FeatureVersion.CREATOR);
                                break;
                            case '\u0003':  // 3
                                connectionStatus = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                configuration = ParcelReader.createParcelable(in, header, ConfigurationSet.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    ConnectionInfo connectionInfo = new ConnectionInfo();
                    connectionInfo.extras = extras;
                    connectionInfo.features = features;
                    connectionInfo.connectionStatus = connectionStatus;
                    connectionInfo.configuration = configuration;
                    return connectionInfo;
                }
            case 14:
                {
                    int flags = 0;
                    ServiceConfig serviceConfig = null;
                    boolean autoTrackingEnabled = false;
                    boolean gpsLocation = false;
                    int[] ids = null;
                    int[] telemetryTypes = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                serviceConfig = ParcelReader.createParcelable(in, header, ServiceConfig.CREATOR);
                                break;
                            case '\u0002':  // 2
                                autoTrackingEnabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0003':  // 3
                                gpsLocation = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0004':  // 4
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    int start = in.dataPosition();
                                    if (size == 0) {
                                        ids = null;
                                    } else {
                                        ids = in.createIntArray();
                                        in.setDataPosition(start + size);
                                    }
                                    break;
                                }
                            case '\u0005':  // 5
                                flags = ParcelReader.readInt(in, header);
                                break;
                            case '\u0006':  // 6
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    int start = in.dataPosition();
                                    if (size == 0) {
                                        telemetryTypes = null;
                                    } else {
                                        telemetryTypes = in.createIntArray();
                                        in.setDataPosition(start + size);
                                    }
                                    break;
                                }
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ConfigurationSet(serviceConfig, autoTrackingEnabled, gpsLocation, ids,
                            flags, telemetryTypes);
                }
            case 15:
                {
                    Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                    Bundle extras = new Bundle();
                    FeatureVersion[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
                    FeatureVersion[] apiFeatures = defaultFeatures;
                    int versionCode = 0;
                    int serviceId = 0;
                    int clientVersion = 0;
                    boolean connectionInfoSupported = false;
                    int requestFlags = 0;
                    boolean telemetryRequested = false;
                    String callingPackage = null;
                    IBinder accountBinder = null;
                    Account account = null;
                    String attributionTag = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                serviceId = ParcelReader.readInt(in, header);
                                break;
                            case '\u0003':  // 3
                                clientVersion = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                callingPackage = ParcelReader.createString(in, header);
                                break;
                            case '\u0005':  // 5
                                accountBinder = ParcelReader.readIBinder(in, header);
                                break;
                            case '\u0006':  // 6
                                scopes = ParcelReader.createTypedArray(in, header, Scope.CREATOR);
                                break;
                            case '\u0007':  // 7
                                extras = ParcelReader.createBundle(in, header);
                                break;
                            case '\b':  // 8
                                account = ParcelReader.createParcelable(in, header, Account.CREATOR);
                                break;
                            case '\n':  // 10
                                defaultFeatures = ParcelReader.createTypedArray(in, header, FeatureVersion.CREATOR);
                                break;
                            case '\u000b':  // 11
                                apiFeatures = ParcelReader.createTypedArray(in, header, FeatureVersion.CREATOR);
                                break;
                            case '\f':  // 12
                                connectionInfoSupported = ParcelReader.readBoolean(in, header);
                                break;
                            case '\r':  // 13
                                requestFlags = ParcelReader.readInt(in, header);
                                break;
                            case '\u000e':  // 14
                                telemetryRequested = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u000f':  // 15
                                attributionTag = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ServiceRequest(versionCode, serviceId, clientVersion, callingPackage,
                            accountBinder, scopes,
                            extras, account,
                            defaultFeatures, apiFeatures,
                            connectionInfoSupported, requestFlags, telemetryRequested,
                            attributionTag);
                }
            case 16:
                {
                    int versionCode = 0;
                    String message = null;
                    int resultCode = 0;
                    PendingIntent resolution = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                resultCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0003':  // 3
                                resolution = ParcelReader.createParcelable(in, header,
                                        PendingIntent.CREATOR);
                                break;
                            case '\u0004':  // 4
                                message = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ResolutionResult(versionCode, resultCode, resolution, message);
                }
            case 17:
                {
                    long productId = -1L;
                    int version = 0;
                    String name = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                name = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                version = ParcelReader.readInt(in, header);
                                break;
                            case '\u0003':  // 3
                                productId = ParcelReader.readLong(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new FeatureVersion(version, productId, name);
                }
            case 18:
                {
                    boolean supportsClientMarketPlace = false;
                    boolean supportsRateInstall = false;
                    boolean isPromo = false;
                    boolean promoViewed = false;
                    String name = null;
                    IBinder binder = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                name = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                supportsClientMarketPlace = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0003':  // 3
                                supportsRateInstall = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0004':  // 4
                                binder = ParcelReader.readIBinder(in, header);
                                break;
                            case '\u0005':  // 5
                                isPromo = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0006':  // 6
                                promoViewed = ParcelReader.readBoolean(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new BinderOptions(name, supportsClientMarketPlace, supportsRateInstall, binder, isPromo, promoViewed);
                }
            case 19:
                {
                    boolean successful = false;
                    String statusMessage = null;
                    int statusCode = 0;
                    int detailCode = 0;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                successful = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0002':  // 2
                                statusMessage = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                statusCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0004':  // 4
                                detailCode = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new StatusRecord(statusCode, detailCode, statusMessage, successful);
                }
            case 20:
                {
                    boolean autoTrackingEnabled = false;
                    boolean gpsLocation = false;
                    IBinder binder = null;
                    String callingPackageName = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                callingPackageName = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                binder = ParcelReader.readIBinder(in, header);
                                break;
                            case '\u0003':  // 3
                                autoTrackingEnabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0004':  // 4
                                gpsLocation = ParcelReader.readBoolean(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new BinderEntry(callingPackageName, binder, autoTrackingEnabled, gpsLocation);
                }
            case 21:
                {
                    long creationTime = 0L;
                    long timeout = 0L;
                    long timeToLive = 0L;
                    boolean active = false;
                    String packageName = null;
                    String origin = null;
                    ValueRecord property = null;
                    String triggerName = null;
                    EventEntry timedOutEvent = null;
                    EventEntry triggeredEvent = null;
                    EventEntry expiredEvent = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                packageName = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                origin = ParcelReader.createString(in, header);
                                break;
                            case '\u0004':  // 4
                                property = ParcelReader.createParcelable(in, header, ValueRecord.CREATOR);
                                break;
                            case '\u0005':  // 5
                                creationTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u0006':  // 6
                                active = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0007':  // 7
                                triggerName = ParcelReader.createString(in, header);
                                break;
                            case '\b':  // 8
                                timedOutEvent = ParcelReader.createParcelable(in, header, EventEntry.CREATOR);
                                break;
                            case '\t':  // 9
                                timeout = ParcelReader.readLong(in, header);
                                break;
                            case '\n':  // 10
                                triggeredEvent = ParcelReader.createParcelable(in, header, EventEntry.CREATOR);
                                break;
                            case '\u000b':  // 11
                                timeToLive = ParcelReader.readLong(in, header);
                                break;
                            case '\f':  // 12
                                expiredEvent = ParcelReader.createParcelable(in, header, EventEntry.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ConditionalRecord(packageName, origin, property, creationTime, active,
                            triggerName, timedOutEvent, timeout, triggeredEvent, timeToLive,
                            expiredEvent);
                }
            case 22:
                {
                    Bundle bundle = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                bundle = ParcelReader.createBundle(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new BundleWrapper(bundle);
                }
            case 23:
                {
                    Bundle bundle = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                bundle = ParcelReader.createBundle(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ParamBundle(bundle);
                }
            case 24:
                {
                    long eventTime = 0L;
                    String eventName = null;
                    ParamBundle params = null;
                    String origin = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                eventName = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                params = ParcelReader.createParcelable(in, header, ParamBundle.CREATOR);
                                break;
                            case '\u0004':  // 4
                                origin = ParcelReader.createString(in, header);
                                break;
                            case '\u0005':  // 5
                                eventTime = ParcelReader.readLong(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new EventEntry(eventName, params, origin, eventTime);
                }
            case 25:
                {
                    int campaignId = 0;
                    long productId = 0L;
                    String channelId = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                channelId = ParcelReader.createString(in, header);
                                break;
                            case '\u0002':  // 2
                                productId = ParcelReader.readLong(in, header);
                                break;
                            case '\u0003':  // 3
                                campaignId = ParcelReader.readInt(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new TimedValue(campaignId, productId, channelId);
                }
            case 26:
                {
                    String settingsString = "";
                    String diagnosticsString = "";
                    String consentString = "";
                    String serializedState = "";
                    long versionCode = 0L;
                    long checkTime = 0L;
                    long installTime = 0L;
                    long referenceTime = 0L;
                    long dynamicTime = 0L;
                    long updateTime = 0L;
                    long extraTime = 0L;
                    int percentage = 100;
                    boolean enabled = true;
                    boolean secondaryEnabled = true;
                    boolean debugMode = false;
                    int statusFlags = 0;
                    boolean collectionEnabled = false;
                    boolean tracked = false;
                    int mode = 0;
                    String appId = null;
                    String groupId = null;
                    String versionName = null;
                    String installerName = null;
                    String healthData = null;
                    String instanceId = null;
                    String label = null;
                    Boolean optIn = null;
                    ArrayList eventNames = null;
                    String sessionId = null;
                    String extraInfo = null;
                    String sourceTag = null;
                    long versionIndex = -2147483648L;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':  // 2
                                appId = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                groupId = ParcelReader.createString(in, header);
                                break;
                            case '\u0004':  // 4
                                versionName = ParcelReader.createString(in, header);
                                break;
                            case '\u0005':  // 5
                                installerName = ParcelReader.createString(in, header);
                                break;
                            case '\u0006':  // 6
                                versionCode = ParcelReader.readLong(in, header);
                                break;
                            case '\u0007':  // 7
                                checkTime = ParcelReader.readLong(in, header);
                                break;
                            case '\b':  // 8
                                healthData = ParcelReader.createString(in, header);
                                break;
                            case '\t':  // 9
                                enabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\n':  // 10
                                debugMode = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u000b':  // 11
                                versionIndex = ParcelReader.readLong(in, header);
                                break;
                            case '\f':  // 12
                                instanceId = ParcelReader.createString(in, header);
                                break;
                            case '\r':  // 13
                                installTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u000e':  // 14
                                referenceTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u000f':  // 15
                                statusFlags = ParcelReader.readInt(in, header);
                                break;
                            case '\u0010':  // 16
                                secondaryEnabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0012':  // 18
                                collectionEnabled = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u0013':  // 19
                                label = ParcelReader.createString(in, header);
                                break;
                            case '\u0015':  // 21
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    if (size == 0) {
                                        optIn = null;
                                        break;
                                    }
                                    ParcelReader.checkSize(in, size, 4);
                                    optIn = in.readInt() != 0;
                                    break;
                                }
                            case '\u0016':  // 22
                                dynamicTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u0017':  // 23
                                eventNames = ParcelReader.createStringList(in, header);
                                break;
                            case '\u0018':  // 24
                                sessionId = ParcelReader.createString(in, header);
                                break;
                            case '\u0019':  // 25
                                settingsString = ParcelReader.createString(in, header);
                                break;
                            case '\u001a':  // 26
                                diagnosticsString = ParcelReader.createString(in, header);
                                break;
                            case '\u001b':  // 27
                                extraInfo = ParcelReader.createString(in, header);
                                break;
                            case '\u001c':  // 28
                                tracked = ParcelReader.readBoolean(in, header);
                                break;
                            case '\u001d':  // 29
                                updateTime = ParcelReader.readLong(in, header);
                                break;
                            case '\u001e':  // 30
                                percentage = ParcelReader.readInt(in, header);
                                break;
                            case '\u001f':  // 31
                                consentString = ParcelReader.createString(in, header);
                                break;
                            case ' ':  // 32
                                mode = ParcelReader.readInt(in, header);
                                break;
                            case '"':  // 34
                                extraTime = ParcelReader.readLong(in, header);
                                break;
                            case '#':  // 35
                                sourceTag = ParcelReader.createString(in, header);
                                break;
                            case '$':  // 36
                                serializedState = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new AppRecord(appId, groupId, versionName, installerName, versionCode, checkTime, healthData, enabled,
                            debugMode, versionIndex, instanceId, installTime, referenceTime, statusFlags, secondaryEnabled,
                            collectionEnabled, label, optIn, dynamicTime, eventNames, sessionId, settingsString,
                            diagnosticsString, extraInfo, tracked, updateTime, percentage, consentString, mode, extraTime,
                            sourceTag, serializedState);
                }
            case 27:
                {
                    long timestamp = 0L;
                    int versionCode = 0;
                    String name = null;
                    Long longValue = null;
                    Float floatValue = null;
                    String stringValue = null;
                    String origin = null;
                    Double doubleValue = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                versionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                name = ParcelReader.createString(in, header);
                                break;
                            case '\u0003':  // 3
                                timestamp = ParcelReader.readLong(in, header);
                                break;
                            case '\u0004':  // 4
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    if (size == 0) {
                                        longValue = null;
                                        break;
                                    }
                                    ParcelReader.checkSize(in, size, 8);
                                    longValue = in.readLong();
                                    break;
                                }
                            case '\u0005':  // 5
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    if (size == 0) {
                                        floatValue = null;
                                        break;
                                    }
                                    ParcelReader.checkSize(in, size, 4);
                                    floatValue = in.readFloat();
                                    break;
                                }
                            case '\u0006':  // 6
                                stringValue = ParcelReader.createString(in, header);
                                break;
                            case '\u0007':  // 7
                                origin = ParcelReader.createString(in, header);
                                break;
                            case '\b':  // 8
                                {
                                    int size = ParcelReader.readSize(in, header);
                                    if (size == 0) {
                                        doubleValue = null;
                                        break;
                                    }
                                    ParcelReader.checkSize(in, size, 8);
                                    doubleValue = in.readDouble();
                                    break;
                                }
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new ValueRecord(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
                }
            case 28:
                {
                    int resultCode = 0;
                    int connectionCode = 0;
                    Intent errorIntent = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                resultCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0002':  // 2
                                connectionCode = ParcelReader.readInt(in, header);
                                break;
                            case '\u0003':  // 3
                                errorIntent = ParcelReader.createParcelable(in, header, Intent.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new IntentResult(resultCode, connectionCode, errorIntent);
                }
            default:
                {
                    ArrayList channelIds = null;
                    String token = null;
                    int target = ParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < target) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':  // 1
                                channelIds = ParcelReader.createStringList(in, header);
                                break;
                            case '\u0002':  // 2
                                token = ParcelReader.createString(in, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(in, target);
                    return new StringListResult(token, channelIds);
                }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch(creatorType) {
            case 0: return new AccountOptions[size];
            case 1: return new LabeledCode[size];
            case 2: return new FeatureSettings[size];
            case 3: return new IdentityPair[size];
            case 4: return new IdentityEntry[size];
            case 5: return new GoogleSignInAccount[size];
            case 6: return new Scope[size];
            case 7: return new Status[size];
            case 8: return new EventBatch[size];
            case 9: return new EventRecord[size];
            case 10: return new AccountRequest[size];
            case 11: return new AccountResponse[size];
            case 12: return new ServiceConfig[size];
            case 13: return new ConnectionInfo[size];
            case 14: return new ConfigurationSet[size];
            case 15: return new ServiceRequest[size];
            case 16: return new ResolutionResult[size];
            case 17: return new FeatureVersion[size];
            case 18: return new BinderOptions[size];
            case 19: return new StatusRecord[size];
            case 20: return new BinderEntry[size];
            case 21: return new ConditionalRecord[size];
            case 22: return new BundleWrapper[size];
            case 23: return new ParamBundle[size];
            case 24: return new EventEntry[size];
            case 25: return new TimedValue[size];
            case 26: return new AppRecord[size];
            case 27: return new ValueRecord[size];
            case 28: return new IntentResult[size];
            default: return new StringListResult[size];
        }
    }
}
