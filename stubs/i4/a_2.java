// Stand-in for an R8-merged kotlin-stdlib helper (obfuscated as i4.a_2) whose t(left, right) joins two
// coroutine contexts, like CoroutineContext.plus; the result is a context holding both.
package i4;

import x7.j_2;

public final class a_2 implements j_2 {
    public final j_2 left;
    public final j_2 right;

    private a_2(j_2 left, j_2 right) {
        this.left = left;
        this.right = right;
    }

    public static a_2 t(j_2 left, j_2 right) {
        return new a_2(left, right);
    }
}
