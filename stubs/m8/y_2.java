// Stand-in for kotlinx-coroutines' CoroutineScope (obfuscated as m8.y_2): a(context) makes a scope
// over the context, like CoroutineScopeKt.CoroutineScope(context).
package m8;

import x7.j_2;

public final class y_2 {
    public final j_2 context;

    private y_2(j_2 context) {
        this.context = context;
    }

    public static y_2 a(j_2 context) {
        return new y_2(context);
    }
}
