/*
 * Checks that PreHandlerExceptionHandler forwards an exception to the pre-handler it finds through
 * a reflective Method only when SDK_INT is 26 or 27. It does this by putting this class's static
 * preHandler into the handler's field while switching SDK_INT through several levels. When the
 * field is left alone, the lookup on Thread finds nothing, stores null and forwards nothing.
 * SDK_INT is restored in finally so that other tests see the real level.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreHandlerExceptionHandlerTest {
    /**
     * Static because preHandler is reached through a static Method. It is never cleared, so the
     * second part still expects exactly 2 entries.
     */
    private static final List<Throwable> handled = new ArrayList<>();

    /** Stands for Thread.getUncaughtExceptionPreHandler, which the JVM's Thread lacks. */
    public static Thread.UncaughtExceptionHandler preHandler() {
        return (thread, exception) -> handled.add(exception);
    }

    @Test
    public void passesTheExceptionOnOnlyOnApi26And27() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        Method getter = getClass().getMethod("preHandler");
        Throwable boom = new RuntimeException();
        try {
            for (int level : new int[] {25, 26, 27, 28, sdk}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
                PreHandlerExceptionHandler handler = new PreHandlerExceptionHandler();
                ReflectionHelpers.setField(handler, "preHandler", getter);
                handler.handleException(null, boom);
            }
            assertEquals(Arrays.asList(boom, boom), handled);

            // Without the getter on Thread the lookup caches null and nothing is called.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
            PreHandlerExceptionHandler handler = new PreHandlerExceptionHandler();
            handler.handleException(null, boom);
            assertNull(ReflectionHelpers.getField(handler, "preHandler"));
            assertEquals(2, handled.size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
