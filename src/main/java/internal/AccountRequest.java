/*
 * Immutable request describing an Android account: a version code, the account, the granted scopes
 * as an int mask and a GoogleSignInAccount, all set once in the order the parcel reader supplies
 * them.
 */
package internal;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Read by {@code new TypedParcelCreator(10)}; constructor arguments are field ids 1 to 4. */
public final class AccountRequest {
    public final int versionCode;
    public final Account account;
    public final int grantedScopesMask;
    public final GoogleSignInAccount googleSignInAccount;

    public AccountRequest(int versionCode, Account account, int grantedScopesMask,
            GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.grantedScopesMask = grantedScopesMask;
        this.googleSignInAccount = googleSignInAccount;
    }
}
