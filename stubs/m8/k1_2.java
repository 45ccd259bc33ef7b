// Stand-in for kotlinx-coroutines' SupervisorJob (obfuscated as m8.k1_2): a job context element with
// an optional parent job.
package m8;

import x7.j_2;

public final class k1_2 implements j_2 {
    public final k1_2 parent;

    public k1_2(k1_2 parent) {
        this.parent = parent;
    }
}
