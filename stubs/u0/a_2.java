// Stand-in for datastore-preferences' default produceMigrations function (obfuscated as u0.a_2): A is
// the one instance, only passed on to a store.
package u0;

public final class a_2 {
    public static final a_2 A = new a_2();
}
