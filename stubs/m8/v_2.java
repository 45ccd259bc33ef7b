// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler.Key (obfuscated as m8.v_2): z is the one
// key an exception handler is stored under.
package m8;

public final class v_2 {
    public static final v_2 z = new v_2();
}
