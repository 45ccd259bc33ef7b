// Stand-in for concurrent-futures' AbstractFuture (obfuscated as n2.g_2); only a parameter type of
// abstract hooks, no members are called.
package n2;

public abstract class g_2 {
}
