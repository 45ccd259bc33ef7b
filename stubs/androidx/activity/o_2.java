// Stand-in for an obfuscated androidx.activity class (o_2) that stands where ActivityResultContract
// takes its Context; only a parameter type of abstract hooks, no members are called.
package androidx.activity;

public class o_2 {
}
