// Stand-in for kotlin-stdlib's kotlin.coroutines.CoroutineContext (obfuscated as x7.j_2); no members
// are called.
package x7;

public interface j_2 {
}
