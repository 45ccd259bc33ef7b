/*
 * Immutable reply to an account request: a version code, a binder for the account, a nested
 * ResolutionResult with the connection's result code and resolution, and two boolean flags, all
 * final.
 */
package internal;

import android.os.IBinder;

import common.ResolutionResult;

/** Read by {@code new TypedParcelCreator(11)}; constructor arguments are field ids 1 to 5. */
public final class AccountResponse {
    public final int versionCode;
    public final IBinder accountBinder;
    public final ResolutionResult connectionResult;
    public final boolean graph;
    public final boolean usage;

    public AccountResponse(int versionCode, IBinder accountBinder, ResolutionResult connectionResult,
            boolean graph, boolean usage) {
        this.versionCode = versionCode;
        this.accountBinder = accountBinder;
        this.connectionResult = connectionResult;
        this.graph = graph;
        this.usage = usage;
    }
}
