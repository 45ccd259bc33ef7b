// Stand-in for concurrent-futures' AbstractFuture.Listener (obfuscated as n2.c_2); only a parameter
// type of abstract hooks, no members are called.
package n2;

public final class c_2 {
}
