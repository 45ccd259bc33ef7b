// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (obfuscated as m8.w_2): A(context,
// exception) handles an uncaught exception, like handleException; the app's handler reflects, so its
// checked exceptions are declared.
package m8;

import java.lang.reflect.InvocationTargetException;

import x7.j_2;

public interface w_2 {
    void A(j_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
