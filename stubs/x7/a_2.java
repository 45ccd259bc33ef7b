// Stand-in for kotlin-stdlib's kotlin.coroutines.AbstractCoroutineContextElement (obfuscated as
// x7.a_2): a context element that keeps the key it is stored under.
package x7;

public abstract class a_2 implements j_2 {
    public final Object key;

    public a_2(Object key) {
        this.key = key;
    }
}
