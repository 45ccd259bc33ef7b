// Stand-in for datastore-preferences' PreferenceDataStoreSingletonDelegate (obfuscated as u0.c_2): a
// named store's settings (name, corruption handler, migrations, scope); no DataStore is built.
package u0;

import kotlinx.coroutines.CoroutineScope;

public final class c_2 {
    public final String name;
    public final t0.a_2 corruptionHandler;
    public final a_2 produceMigrations;
    public final CoroutineScope scope;

    public c_2(String name, t0.a_2 corruptionHandler, a_2 produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
