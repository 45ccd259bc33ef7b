/*
 * Immutable result made of two int codes and an Intent, read positionally from field ids 1 to 3.
 * errorIntent is stored as given and is not checked for null.
 */
package responses;

import android.content.Intent;

/** Read by {@code new TypedParcelCreator(28)}; constructor arguments are field ids 1 to 3. */
public final class IntentResult {
    public final int resultCode;
    public final int connectionCode;
    public final Intent errorIntent;

    public IntentResult(int resultCode, int connectionCode, Intent errorIntent) {
        this.resultCode = resultCode;
        this.connectionCode = connectionCode;
        this.errorIntent = errorIntent;
    }
}
