// Stand-in for datastore-preferences' PreferenceDataStoreSingletonDelegate (obfuscated as u0.c_2): a
// named store's settings (name, corruption handler, migrations, scope); no DataStore is built.
package u0;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlinx.coroutines.CoroutineScope;

public final class c_2 {
    public final String name;
    public final ReplaceFileCorruptionHandler corruptionHandler;
    public final a_2 produceMigrations;
    public final CoroutineScope scope;

    public c_2(String name, ReplaceFileCorruptionHandler corruptionHandler, a_2 produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
