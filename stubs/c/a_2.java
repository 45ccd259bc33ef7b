// Stand-in for activity's ActivityResultContract.SynchronousResult (obfuscated as c.a_2); only a return
// type, no members are called.
package c;

public final class a_2 {
}
