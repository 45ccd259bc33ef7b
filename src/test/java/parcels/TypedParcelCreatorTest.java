/*
 * Tests TypedParcelCreator, which builds one record type, chosen by the int given to its
 * constructor (0 to 30 here), from a parcel laid out as an object header followed by id-tagged
 * fields. Parcels are built by hand with the ParcelWriter helpers below: object wraps fields in a
 * header with id 20293, field writes a long-form header whose size is filled in after its payload,
 * and putInt and putLong write short headers of fixed size. The tests cover fields read by id in
 * any order, unknown ids skipped, defaults for absent fields, null for empty fields, lists,
 * arrays, nested objects, bundles and binders, refused malformed input, newArray types and a full
 * ServiceRequest round trip.
 */
package parcels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import common.FeatureVersion;

import internal.AccountResponse;
import internal.ConfigurationSet;
import internal.ConnectionInfo;
import internal.ServiceRequest;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import records.AppRecord;
import records.ValueRecord;

import responses.StringListResult;

import support.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * Uses object header id 20293; badHeaderOrFieldSize_refused shows that 20294 is refused, and
     * finishObjectHeader needs the start that beginObjectHeader returned so it can fill in the
     * size once the fields are written.
     */
    private static void object(Parcel p, Consumer<Parcel> fields) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        fields.accept(p);
        ParcelWriter.finishObjectHeader(p, start);
    }

    /** A field of any size: long-form header, then what {@code payload} writes. */
    private static void field(Parcel p, int id, Consumer<Parcel> payload) {
        int start = ParcelWriter.beginObjectHeader(p, id);
        payload.accept(p);
        ParcelWriter.finishObjectHeader(p, start);
    }

    /**
     * Short-form header with a fixed size of 4 bytes, then the int; a size that does not fit the
     * field's type is refused, as badHeaderOrFieldSize_refused shows.
     */
    private static void putInt(Parcel p, int id, int value) {
        ParcelWriter.writeHeader(p, id, 4);
        p.writeInt(value);
    }

    private static void putLong(Parcel p, int id, long value) {
        ParcelWriter.writeHeader(p, id, 8);
        p.writeLong(value);
    }

    /**
     * Rewinds to position 0 after writing, because createFromParcel reads from the current
     * position, which would otherwise sit at the end of the data.
     */
    private static Parcel parcel(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        object(p, fields);
        p.setDataPosition(0);
        return p;
    }

    private static Object read(int type, Consumer<Parcel> fields) {
        return new TypedParcelCreator(type).createFromParcel(parcel(fields));
    }

    @Test
    public void scalarFields_readById_unknownIdsSkipped_absentKeepDefaults() {
        // Ids arrive out of order (2, 17, 6, 99, 15, 10), so fields are matched by id, not
        // position; id 99 has to be skipped by its header size, or id 15 after it would be
        // misread.
        AppRecord r = (AppRecord) read(26, p -> {
            ParcelWriter.writeString(p, 2, "app");
            putInt(p, 17, 5);
            putLong(p, 6, 42L);
            field(p, 99, q -> q.writeString("unknown"));
            putInt(p, 15, 7);
            putInt(p, 10, 1);
        });
        assertEquals("app", r.appId);
        assertEquals(42L, r.versionCode);
        assertEquals(7, r.statusFlags);
        assertTrue(r.debugMode);
        assertTrue(r.enabled && r.secondaryEnabled);
        // Fields that were never written keep the creator's defaults: 100, Integer.MIN_VALUE, the
        // empty string and null.
        assertEquals(100, r.percentage);
        assertEquals(Integer.MIN_VALUE, r.versionIndex);
        assertEquals("", r.settingsString);
        assertNull(r.groupId);
        assertNull(r.optIn);
        // Type 2 reads a float from a 4-byte field with id 6.
        config.FeatureSettings s = (config.FeatureSettings) read(2, p -> {
            ParcelWriter.writeHeader(p, 6, 4);
            p.writeFloat(1.5f);
        });
        assertEquals(1.5f, s.size, 0f);
    }

    @Test
    public void nullableBoxedValues_emptyFieldIsNull() {
        ValueRecord v = (ValueRecord) read(27, p -> {
            putLong(p, 4, 9L);
            // A header of size 0 carries no value, so floatValue stays null rather than 0.
            ParcelWriter.writeHeader(p, 5, 0);
            ParcelWriter.writeHeader(p, 8, 8);
            p.writeDouble(2.5);
        });
        assertEquals(Long.valueOf(9L), v.longValue);
        assertNull(v.floatValue);
        assertEquals(Double.valueOf(2.5), v.doubleValue);
        // Id 21 holding the int 1 reads as Boolean.TRUE; when absent, optIn was null in the test
        // above.
        AppRecord r = (AppRecord) read(26, p -> putInt(p, 21, 1));
        assertEquals(Boolean.TRUE, r.optIn);
    }

    @Test
    public void typedListsAndArrays() {
        GoogleSignInAccount a = (GoogleSignInAccount) read(5, p -> {
            // writeTypedList writes the count, then each Scope through its own writeToParcel as a
            // nested object with its own header.
            field(p, 10, q -> q.writeTypedList(Arrays.asList(new Scope("s1", 1), new Scope("s2", 2))));
            ParcelWriter.writeString(p, 12, "last");
        });
        assertEquals(2, a.scopes.size());
        assertEquals("s2", a.scopes.get(1).fqdn);
        assertEquals(2, a.scopes.get(1).numeric);
        assertEquals("last", a.forwarded);
        ConfigurationSet c = (ConfigurationSet) read(14, p -> {
            field(p, 4, q -> q.writeIntArray(new int[] {3, 4}));
            // The empty id-6 field leaves telemetryTypes null, and id 5 comes after it, so the
            // order of ids does not matter for arrays either.
            ParcelWriter.writeHeader(p, 6, 0);
            putInt(p, 5, 8);
        });
        assertArrayEquals(new int[] {3, 4}, c.ids);
        assertNull(c.telemetryTypes);
        assertEquals(8, c.flags);
        StringListResult s = (StringListResult) read(29, p -> field(p, 1, q -> q.writeStringList(Arrays.asList("x", "y"))));
        assertEquals(Arrays.asList("x", "y"), s.channelIds);
    }

    @Test
    public void nestedObjectsBundlesAndBinders() {
        IBinder binder = new Binder();
        AccountResponse r = (AccountResponse) read(11, p -> {
            ParcelWriter.writeBinder(p, 2, binder);
            // The nested object at id 3 has its own 20293 header and ids, and it is read as
            // connectionResult.
            field(p, 3, q -> object(q, o -> {
                putInt(o, 2, 16);
                ParcelWriter.writeString(o, 4, "resolve");
            }));
            putInt(p, 5, 1);
        });
        // assertSame holds because a Binder read back in the same process is the same object, not
        // a proxy.
        assertSame(binder, r.accountBinder);
        assertEquals(16, r.connectionResult.resultCode);
        assertEquals("resolve", r.connectionResult.message);
        assertTrue(r.usage);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ConnectionInfo c = (ConnectionInfo) read(13, p -> {
            ParcelWriter.writeBundle(p, 1, extras);
            ParcelWriter.writeTypedArray(p, 2, new FeatureVersion[] {new FeatureVersion(3, 4L, "f")}, 0);
            // Two levels of nesting: id 4 holds an object whose id 1 holds another object with
            // clientVersion at id 5.
            field(p, 4, q -> object(q, o -> field(o, 1, s -> object(s, t -> putInt(t, 5, 6)))));
        });
        assertEquals("v", c.extras.getString("k"));
        assertEquals("f", c.features[0].name);
        assertEquals(4L, c.features[0].productId);
        assertEquals(6, c.configuration.serviceConfig.clientVersion);
    }

    @Test
    public void badHeaderOrFieldSize_refused() {
        // Every parcel below breaks one rule, and each must end in BadParcelableException rather
        // than a half-filled object.
        TypedParcelCreator events = new TypedParcelCreator(9);
        Parcel wrongId = Parcel.obtain();
        // A header int holds the size in its upper 16 bits and the id in its lower 16: here size 4
        // and id 20294, which is refused.
        wrongId.writeInt(4 << 16 | 20294);
        wrongId.writeInt(0);
        wrongId.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> events.createFromParcel(wrongId));
        Parcel tooLong = Parcel.obtain();
        // Upper bits 0xFFFF mark the long form, whose size follows as the next int: 64 bytes are
        // claimed, but none follow.
        tooLong.writeInt(0xFFFF0000 | 20293);
        tooLong.writeInt(64);
        tooLong.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> events.createFromParcel(tooLong));
        // Refused by size: id 1 of type 9 does not take 8 bytes, and id 4 of type 27, a long in
        // ValueRecord above, is given only 4.
        assertThrows(BadParcelableException.class, () -> events.createFromParcel(parcel(p -> putLong(p, 1, 1L))));
        assertThrows(BadParcelableException.class, () -> new TypedParcelCreator(27).createFromParcel(parcel(p -> putInt(p, 4, 1))));
        Parcel overrun = Parcel.obtain();
        // The object claims 4 bytes, but its one field, id 50, says 8 bytes follow, which runs
        // past the object's end.
        overrun.writeInt(4 << 16 | 20293);
        overrun.writeInt(8 << 16 | 50);
        overrun.writeLong(0L);
        overrun.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> events.createFromParcel(overrun));
    }

    @Test
    public void newArray_hasTheTypeThatCreateFromParcelMakes() {
        // Every type from 0 to 30 must accept an empty object, and newArray must make arrays of
        // exactly the class made, because the platform's typed-array reads store createFromParcel
        // results in the newArray array and a wrong component type throws ArrayStoreException.
        for (int type = 0; type <= 30; type++) {
            TypedParcelCreator creator = new TypedParcelCreator(type);
            Object made = creator.createFromParcel(parcel(p -> { }));
            Object[] array = creator.newArray(3);
            assertEquals(made.getClass(), array.getClass().getComponentType());
            assertEquals(3, array.length);
        }
    }

    @Test
    public void serviceRequest_roundTripsThroughWriteConfigToParcel() {
        IBinder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putInt("n", 5);
        FeatureVersion[] features = {new FeatureVersion(1, 2L, "a"), new FeatureVersion(3, -1L, "b")};
        ServiceRequest in = new ServiceRequest(6, 7, 8, "pkg", binder, new Scope[] {new Scope("scope", 1)}, extras,
                new Account("user", "type"), features, new FeatureVersion[0], true, 9, true, "tag");
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        ServiceRequest out = (ServiceRequest) new TypedParcelCreator(15).createFromParcel(p);
        // The reader must stop exactly at dataSize, consuming all that writeToParcel wrote, or a
        // value written after it would be misread.
        assertEquals(p.dataSize(), p.dataPosition());
        assertEquals(Arrays.asList(6, 7, 8, 9), Arrays.asList(out.versionCode, out.serviceId, out.clientVersion, out.requestFlags));
        assertEquals("pkg", out.callingPackage);
        assertEquals("tag", out.attributionTag);
        assertSame(binder, out.accountBinder);
        assertEquals("scope", out.scopes[0].fqdn);
        assertEquals(5, out.extras.getInt("n"));
        assertEquals(new Account("user", "type"), out.account);
        // The ninth argument, features, comes back as defaultFeatures and the empty tenth as
        // apiFeatures; productId -1 survives as a long.
        assertEquals("b", out.defaultFeatures[1].name);
        assertEquals(-1L, out.defaultFeatures[1].productId);
        assertEquals(3, out.defaultFeatures[1].version);
        assertEquals(0, out.apiFeatures.length);
        assertTrue(out.connectionInfoSupported && out.telemetryRequested);
        Parcel empty = Parcel.obtain();
        // All nullable arguments are null, and they must come back null, not as empty strings,
        // bundles or arrays.
        TypedParcelCreator.writeServiceRequestToParcel(new ServiceRequest(0, 0, 0, null, null, null, null, null, null, null,
                false, 0, false, null), empty, 0);
        empty.setDataPosition(0);
        ServiceRequest nulls = (ServiceRequest) new TypedParcelCreator(15).createFromParcel(empty);
        assertNull(nulls.callingPackage);
        assertNull(nulls.account);
        assertNull(nulls.extras);
        assertNull(nulls.scopes);
    }
}
