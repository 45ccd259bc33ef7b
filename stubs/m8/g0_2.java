// Stand-in for kotlinx-coroutines' Dispatchers (obfuscated as m8.g0_2): b stands for Dispatchers.IO, a
// context element only passed on; nothing is dispatched on it.
package m8;

import x7.j_2;

public final class g0_2 implements j_2 {
    public static final g0_2 b = new g0_2();
}
