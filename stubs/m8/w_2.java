// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (obfuscated as m8.w_2): handleException(context,
// exception) handles an uncaught exception. The real interface declares no checked exceptions; the app's
// handler reflects and declares them, so it implements this one.
package m8;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface w_2 {
    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
