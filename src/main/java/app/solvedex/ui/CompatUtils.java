/*
 * Gathers static helpers and a set of abstract hooks. The helpers read a resource id from a style,
 * throw on bad arguments, close streams quietly, copy raw resources or streams into files, build
 * the intent for an activity's parent from manifest data, and create or memory-map font files.
 * getParentActivityIntent and getParentIntentFor both depend on getParentActivityName.
 * copyRawResource opens the resource and hands it to copyStreamToFile, and both close their
 * streams through closeQuietly. The abstract instance methods have no behaviour here, so a
 * concrete subclass must supply them.
 */
package app.solvedex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.InputEvent;

import java.io.File;
import java.io.IOException;
import java.nio.MappedByteBuffer;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Static helpers for resources, parent activities and font files, plus abstract hooks for subclasses. */
public abstract class CompatUtils {
    /** Reads a resource id attribute from the default activity animation style. */
    public static int resolveAttributeResourceId(android.content.Context context, int attributeResId) {
        // The attribute array has a single entry, so index 0 of the TypedArray refers to
        // attributeResId.
        android.content.res.TypedArray attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity,
                new int[] { attributeResId });
        // The result is -1 when the style does not define the attribute as a resource reference.
        int attributeValue = attrs.getResourceId(0,
                /* default value */-1);
        // The value is read before recycling, because a recycled TypedArray must not be read
        // again.
        attrs.recycle();
        return attributeValue;
    }

    /** Throws a NullPointerException with the given message when the object is null. */
    public static void checkNonNull(
            Object object,
            String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /** Throws an IllegalArgumentException with the given message when the condition is false. */
    public static void checkArgument(
            String      message,
            boolean     condition
                ) {
        if (!condition) {
            if (message != null) {
                throw new IllegalArgumentException(message);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /** Throws an IllegalArgumentException when {@code i} is negative. */
    public static void checkNonNegative(
            int i) {
        // Zero passes the check; only values below zero throw.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    /** Closes a nullable stream, cursor or descriptor, ignoring close failures. */
    public static void closeQuietly(
            java.io.Closeable object
                ) {
        if (object != null) {
            try {
                // Only IOException is swallowed, so runtime exceptions from close() still
                // propagate.
                object.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Copies a raw resource into a temp file for APIs that require a file path. */
    public static boolean copyRawResource(
            java.io.File out,
            android.content.res.Resources resources,
            int resId) {
        // Because `in` starts as null, the finally block can run even when openRawResource throws,
        // and closeQuietly skips a null stream.
        java.io.InputStream in = null;
        boolean copied = false;
        try {
            in = resources.openRawResource(resId);
            // copyStreamToFile never closes the stream it reads from, so this method owns `in` and
            // closes it.
            copied = copyStreamToFile(out, in);
            return copied;
        } finally {
            closeQuietly(in);
        }
    }

    /** Copies an InputStream into a temp file for APIs that require a file path. */
    public static boolean copyStreamToFile(java.io.File outFile, java.io.InputStream in) {
        // Disk writes are allowed on this thread for the copy, and the previous policy is restored
        // in the finally block on both success and failure.
        android.os.StrictMode.ThreadPolicy old = android.os.StrictMode.allowThreadDiskWrites();
        java.io.FileOutputStream out = null;
        try {
            // Passing false truncates any existing content instead of appending to it.
            out = new java.io.FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Only readLen bytes are written because a read can return fewer than 1024. For
            // example, 2500 bytes arrive as reads of 1024, 1024 and 452, and then -1 ends the
            // loop.
            while ((readLen = in.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (java.io.IOException e) {
            android.util.Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            // The output is closed before the old policy returns, so the final flush on close
            // still runs while disk writes are permitted.
            closeQuietly(out);
            android.os.StrictMode.setThreadPolicy(old);
        }
    }

    /** Builds the intent for the parent of the given activity, or null when it has none. */
    public static android.content.Intent getParentActivityIntent(android.app.Activity sourceActivity) {
        // The platform lookup is tried first, and the manifest fallback below runs only when it
        // yields null.
        android.content.Intent result = sourceActivity.getParentActivityIntent();
        if (result == null) {
            String parentName;
            try {
                parentName = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A missing source activity is turned into an unchecked IllegalArgumentException
                // instead of being passed to the caller.
                throw new IllegalArgumentException(e);
            }
            if (parentName == null) {
                result = null;
            } else {
                // This constructor resolves the parent name against the package of sourceActivity.
                android.content.ComponentName target = new android.content.ComponentName(sourceActivity, parentName);
                try {
                    // A parent that has no parent of its own is treated as the root and gets a
                    // main-activity intent; any other parent gets a plain explicit intent.
                    if (getParentActivityName(sourceActivity, target) == null) {
                        result = android.content.Intent.makeMainActivity(target);
                    } else {
                        result = new android.content.Intent().setComponent(target);
                    }
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // A parent name that cannot be resolved is logged and yields null instead of
                    // an exception.
                    android.util.Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName
                            + "' in manifest");
                    result = null;
                }
            }
        }
        return result;
    }

    /** Builds the intent for the parent of the given component, or null when it has none. */
    public static android.content.Intent getParentIntentFor(
            android.content.Context context,
            android.content.ComponentName target
                ) throws android.content.pm.PackageManager.NameNotFoundException {
        // Unlike getParentActivityIntent, NameNotFoundException propagates here, and the parent
        // component is built in the target's package.
        String parentName = getParentActivityName(context, target);
        if (parentName == null) {
            return null;
        }
        android.content.ComponentName parentTarget = new android.content.ComponentName(target.getPackageName(),
                parentName);
        if (getParentActivityName(context, parentTarget) == null) {
            return android.content.Intent.makeMainActivity(parentTarget);
        }
        return new android.content.Intent().setComponent(parentTarget);
    }

    /** Reads the parent activity name from the manifest attribute or the support meta-data. */
    public static String getParentActivityName(android.content.Context context,
            android.content.ComponentName target)
            throws android.content.pm.PackageManager.NameNotFoundException {
        int flags;
        // The flags passed to getActivityInfo depend on whether the device runs API level 29 or
        // later.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else {
            flags = 787072;
        }
        android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(target, flags);
        // The manifest's parentActivityName takes priority over the support meta-data.
        String parentActivityName = info.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        if (info.metaData == null)
            return null;
        // When the attribute is absent, the support-library meta-data key is the fallback.
        String parentClassName = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentClassName == null) {
            return null;
        }
        // A leading dot marks a name relative to the calling context's package. For example,
        // ".Main" in package "com.x" becomes "com.x.Main".
        if (parentClassName.charAt(0) == '.') {
            parentClassName = context.getPackageName() + parentClassName;
        }
        return parentClassName;
    }

    /** Creates a new empty font file in the cache directory, trying up to 100 names. */
    public static File createTempFontFile(
            Context context) {
        File cacheDir = context.getCacheDir();
        // Without a cache directory no file can be created, so null is returned.
        if (cacheDir == null) {
            return null;
        }
        // The pid and tid keep names from different processes and threads apart. For example, pid
        // 1234 and tid 5678 give ".font1234-5678-0" on the first attempt.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        int attempt = 0;
        while (attempt < 100) {
            File file = new File(cacheDir, prefix + attempt);
            try {
                // createNewFile returns false when the name is taken. Both that case and an
                // IOException move on to the next suffix.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
            attempt++;
        }
        // Suffixes 0 through 99 are all taken or failing, so the result is null.
        return null;
    }

    /** Maps a font file from a content URI into memory, read-only. */
    public static MappedByteBuffer mapFontFile(
            android.content.Context context,
            Uri uri) {
        MappedByteBuffer result = null;
        android.content.ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the descriptor and stream, and the mapping stays usable after
        // its channel is closed.
        try (android.os.ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null)) {
            // openFileDescriptor may return null, which is passed back as a null buffer.
            if (fd == null) {
                return null;
            }
            try (java.io.FileInputStream fis = new java.io.FileInputStream(fd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = fis.getChannel();
                long size = channel.size();
                // The whole file is mapped, from offset 0 to its current size.
                result = channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, /* starting offset */0,
                        size);
            }
        } catch (IOException e) {
            // Any IOException, including failure to open the URI, yields null.
            return null;
        }
        return result;
    }

    /** Creates a named store with the default config and its own scope. */
    public static u0.c_2 createNamedStore(
            String name,
            androidx.datastore.core.handlers.ReplaceFileCorruptionHandler corruptionHandler) {
        // The scope runs on the IO dispatcher under a SupervisorJob, so one failing child
        // coroutine does not cancel the others.
        return new u0.c_2(name, corruptionHandler, u0.a_2.A,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /** Returns no synchronous result by default. */
    public c.a_2 getSynchronousResult(
            androidx.activity.o_2 context,
            Object input) {
        return null;
    }

    public abstract boolean compareAndSetListeners(
            n2.g_2    future,
            n2.c_2        expect,
            n2.c_2        update);

    public abstract boolean compareAndSetValue(
            n2.g_2    future,
            Object   expect,
            Object   update);

    public abstract boolean compareAndSetWaiters(
            n2.g_2    future,
            n2.f_2   expect,
            n2.f_2   update);

    public abstract Intent createIntent(
            androidx.activity.o_2 context,
            Object input);

    public abstract void animate(
            float t,
            float t0,
            com.google.android.material.shape.ShapePath shapePath);

    public abstract Object fetchCachedValue(
            kotlin.coroutines.Continuation continuation);

    public abstract void setOverlay(
            int playing);

    public abstract void applyTypeface(
            Typeface typeface,
            boolean gone);

    public abstract Object onActivityResultValue(
            int resultCode,
            Intent intent);

    public abstract void setNextWaiter(
            n2.f_2 waiter,
            n2.f_2 next);

    public abstract void setWaiterThread(
            n2.f_2 waiter,
            Thread thread);

    public abstract Object processInput(
            Uri uri,
            InputEvent inputEvent,
            kotlin.coroutines.Continuation continuation);

    public abstract Object readUri(
            Uri uri,
            kotlin.coroutines.Continuation continuation);
}
