// Stand-in for kotlin-stdlib's kotlin.coroutines.Continuation (obfuscated as x7.e_2); only a parameter
// type of abstract hooks, no members are called.
package x7;

public interface e_2 {
}
