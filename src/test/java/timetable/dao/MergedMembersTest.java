/*
 * Checks members of three DAO classes that do not touch the database:
 * TimeTableDao.createSyncRequest copying its fields into an f_2, the TimeSlotDao constructor
 * building a package-and-version label, and DiaryEntryDaoImpl.sendSessionRequest making one binder
 * call on the custom tabs service interface. The tests set DAO fields directly, then check the
 * result or what a fake remote Binder receives.
 */
package timetable.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import customtabs.SessionService;
import customtabs.SessionServiceProxy;
import d4.f_2;
import r4.a_2;

@RunWith(RobolectricTestRunner.class)
public class MergedMembersTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void syncRequestCarriesTheFieldsAndMode3SignInOptions() {
        // The constructor's int decides what removeAdapter holds; with 2 it stays null.
        assertNull(new TimeTableDao(2).removeAdapter);
        TimeTableDao dao = new TimeTableDao(3);
        Account account = new Account("me", "type");
        dao.database = account;
        dao.updateAdapter = "pkg";
        dao.insertOneAdapter = "Cls";
        // createSyncRequest puts database in account, updateAdapter in realClientPackageName and
        // insertOneAdapter in realClientClassName, and it leaves requiredScopes null.
        f_2 settings = dao.createSyncRequest();
        assertSame(account, settings.account);
        assertNull(settings.requiredScopes);
        assertEquals("pkg", settings.realClientPackageName);
        assertEquals("Cls", settings.realClientClassName);
        assertSame(a_2.b, settings.signInOptions);
    }

    @Test
    public void reportLabelIsPackageAndVersionOrMissing() throws Exception {
        TimeSlotDao dao = new TimeSlotDao(app, "s");
        String pkg = app.getPackageName();
        // The label is the package name, a hyphen and the versionName from the package manager;
        // the context and the string are kept in database and insertAdapter, and updateAdapter
        // gets an empty TreeMap.
        assertEquals(pkg + "-" + app.getPackageManager().getPackageInfo(pkg, 0).versionName, dao.deleteByTimetableStatement);
        assertSame(app, dao.database);
        assertEquals("s", dao.insertAdapter);
        assertEquals(new TreeMap(), dao.updateAdapter);
        ContextWrapper unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };
        // When the package manager cannot find the package, the version part is the word missing.
        assertEquals("no.such.app-missing", new TimeSlotDao(unknown, "s").deleteByTimetableStatement);
    }

    @Test
    public void sessionRequestIsOneTransaction8WithTokenCallbackMessageAndExtras() {
        List<String> seen = new ArrayList<>();
        IBinder callback = new Binder();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                seen.add(code + " " + (data.readStrongBinder() == callback) + " " + data.readString() + " " + data.readInt()
                        + " " + new ArrayList<>(data.readBundle(getClass().getClassLoader()).keySet()));
                // Replies with no exception and 0, so that the caller's read of the reply
                // succeeds.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
        };
        DiaryEntryDaoImpl dao = new DiaryEntryDaoImpl(null);
        dao.database = new Object();
        dao.insertListAdapter = new SessionServiceProxy(remote);
        dao.updateAdapter = (SessionService) () -> callback;
        dao.deleteAdapter = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        dao.sendSessionRequest("hello");
        // With both fields null, the second call sends a binder other than callback and a bundle
        // without SESSION_ID, while code 8 and the int 1 stay the same.
        dao.updateAdapter = null;
        dao.deleteAdapter = null;
        dao.sendSessionRequest("again");
        assertEquals(List.of("8 true hello 1 [android.support.customtabs.extra.SESSION_ID]", "8 false again 1 []"), seen);
    }
}
