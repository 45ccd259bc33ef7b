/*
 * Acts as a coroutine exception handler that, only on Android API levels 26 and 27, forwards each
 * exception to the uncaught-exception pre-handler of Thread, which it reaches through reflection.
 * The getter Method is resolved on the first call and cached in preHandler, so later calls skip
 * the lookup. On every other API level handleException does nothing.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import m8.w_2;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements w_2 {
    /**
     * Starts as this, which marks that no lookup has run yet; after the first lookup it holds the
     * Method or null. Being volatile, a value written by one thread is seen by others, and two
     * racing first calls just repeat the same lookup.
     */
    private volatile Object preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object cached = this.preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            if (cached != this) {
                method = (Method) cached;
            } else {
                // The pre-handler getter is looked up once; any failure caches null.
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // invoke is called with a null receiver, so only a public static method can be
                    // used.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable lookupError) {
                    method = null;
                }
                this.preHandler = method;
            }
            Object result = method != null ? method.invoke(null, new Object[0]) : null;
            if (result instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) result;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
