// Stand-in for concurrent-futures' AbstractFuture.Waiter (obfuscated as n2.f_2); only a parameter type
// of abstract hooks, no members are called.
package n2;

public final class f_2 {
}
