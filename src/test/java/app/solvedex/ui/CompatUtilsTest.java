/*
 * Exercises CompatUtils helpers against Robolectric's application context. The helpers covered are
 * argument checks, closeQuietly, copying streams and raw resources into files, and finding a
 * parent activity from parentActivityName or support meta-data. Also covered are numbered temp
 * font files and mapping them, resolving theme attributes, and building named stores. Fake
 * activities are registered with the shadow package manager so that the parent lookups read
 * manifest data the test controls.
 */
package app.solvedex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String pkg = context.getPackageName();

    /**
     * Byte i holds i cast to byte, so both content and length can be compared exactly after a
     * copy.
     */
    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    /**
     * Registers an activity named by the package plus name, with parent as the attribute and with
     * metaParent under the support meta-data key when given.
     */
    private ComponentName activity(String name, String parent, String metaParent) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + name;
        info.parentActivityName = parent;
        if (metaParent != null) {
            info.metaData = new Bundle();
            info.metaData.putString("android.support.PARENT_ACTIVITY", metaParent);
        }
        shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
        return new ComponentName(pkg, info.name);
    }

    /**
     * Built without setup, so no lifecycle runs. The intent only gives the activity a component
     * whose manifest entry carries metaParent.
     */
    private Activity launch(String name, String metaParent) {
        Intent intent = new Intent().setComponent(activity(name, null, metaParent));
        return Robolectric.buildActivity(Activity.class, intent).get();
    }

    @Test
    public void argumentChecksThrowOrPass() {
        CompatUtils.checkNonNull("", "m");
        CompatUtils.checkArgument("m", true);
        CompatUtils.checkNonNegative(0);
        assertEquals("obj", assertThrows(NullPointerException.class, () -> CompatUtils.checkNonNull(null, "obj")).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> CompatUtils.checkArgument("bad", false)).getMessage());
        assertNull(assertThrows(IllegalArgumentException.class, () -> CompatUtils.checkArgument(null, false)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.checkNonNegative(-1));
        // closeQuietly accepts null and swallows an IOException thrown by close.
        CompatUtils.closeQuietly(null);
        CompatUtils.closeQuietly(() -> {
            throw new IOException();
        });
    }

    @Test
    public void copiesEveryByteIntoATruncatedFile() throws IOException {
        File file = new File(context.getCacheDir(), "copy");
        // The file starts at 5000 bytes, so copying 3000 passes only if the file is truncated
        // rather than overwritten in place with 2000 stale bytes left.
        Files.write(file.toPath(), bytes(5000));
        assertTrue(CompatUtils.copyStreamToFile(file, new ByteArrayInputStream(bytes(3000))));
        assertArrayEquals(bytes(3000), Files.readAllBytes(file.toPath()));

        Resources base = context.getResources();
        // openRawResource gives 10 bytes for id 1 and, for any other id, a stream whose first read
        // throws, so the copy for id 2 must return false.
        Resources raw = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return id == 1 ? new ByteArrayInputStream(bytes(10)) : new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("gone");
                    }
                };
            }
        };
        assertTrue(CompatUtils.copyRawResource(file, raw, 1));
        assertArrayEquals(bytes(10), Files.readAllBytes(file.toPath()));
        assertFalse(CompatUtils.copyRawResource(file, raw, 2));
    }

    @Test
    public void parentComesFromTheManifest() throws Exception {
        // Child names Middle through the attribute, and Middle names Top through meta-data whose
        // leading dot is expanded with the package name. Top has no parent.
        ComponentName child = activity(".Child", pkg + ".Middle", null);
        ComponentName middle = activity(".Middle", null, ".Top");
        ComponentName top = activity(".Top", null, null);
        assertEquals(pkg + ".Middle", CompatUtils.getParentActivityName(context, child));
        assertEquals(pkg + ".Top", CompatUtils.getParentActivityName(context, middle));

        Intent plain = CompatUtils.getParentIntentFor(context, child);
        assertEquals(middle, plain.getComponent());
        assertNull(plain.getAction());
        // The test expects a plain component intent when the parent has a parent of its own, as
        // for Child, and a main-activity intent when it has none, as for Top. Intents are compared
        // through toUri(0) because Intent does not override equals.
        assertEquals(Intent.makeMainActivity(top).toUri(0), CompatUtils.getParentIntentFor(context, middle).toUri(0));
        assertNull(CompatUtils.getParentIntentFor(context, top));

        // An activity with no manifest parent gives null. So does one whose meta-data names an
        // activity that was never registered.
        assertNull(CompatUtils.getParentActivityIntent(Robolectric.buildActivity(Activity.class).get()));
        assertEquals(Intent.makeMainActivity(top).toUri(0), CompatUtils.getParentActivityIntent(launch(".Own", ".Top")).toUri(0));
        assertNull(CompatUtils.getParentActivityIntent(launch(".Bad", ".Missing")));
    }

    @Test
    public void fontFilesAreCreatedAndMapped() throws IOException {
        File font = CompatUtils.createTempFontFile(context);
        assertEquals(context.getCacheDir(), font.getParentFile());
        assertEquals(0, font.length());
        String next = CompatUtils.createTempFontFile(context).getName();
        // The second name is the first with its trailing -0 replaced by -1, so each call takes the
        // next number.
        assertEquals(font.getName().replaceAll("-0$", "-1"), next);

        Files.write(font.toPath(), bytes(300));
        ByteBuffer mapped = CompatUtils.mapFontFile(context, Uri.fromFile(font));
        byte[] read = new byte[mapped.remaining()];
        mapped.get(read);
        assertArrayEquals(bytes(300), read);
        // A Uri to a file that does not exist maps to null instead of throwing.
        assertNull(CompatUtils.mapFontFile(context, Uri.fromFile(new File(font.getParent(), "none"))));
    }

    @Test
    public void resolvesAttributesAndCreatesNamedStores() {
        int anim = CompatUtils.resolveAttributeResourceId(context, android.R.attr.activityOpenEnterAnimation);
        assertEquals("anim", context.getResources().getResourceTypeName(anim));
        // -1 is the result when no resource id comes back, which the test expects for textColor.
        assertEquals(-1, CompatUtils.resolveAttributeResourceId(context, android.R.attr.textColor));

        androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<Object> handler = new androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<>(exception -> null);
        // The store must keep the given name and the very same handler instance.
        u0.c_2 store = CompatUtils.createNamedStore("settings", handler);
        assertEquals("settings", store.name);
        assertSame(handler, store.corruptionHandler);
    }
}
