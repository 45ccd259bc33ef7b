// Stand-in for androidx.collection.ArraySet (final there): a set, here of the required scopes.
package o;

import java.util.HashSet;

public final class b_2 extends HashSet<Object> {
}
