// Stand-in for Google Play services' ClientSettings: the values a client is built with.
package d4;

import android.accounts.Account;

import androidx.collection.ArraySet;
import r4.a_2;

/**
 * Holds five values only; unlike the stub, real ClientSettings also derives all required scopes.
 */
public final class f_2 {
    public final Account account;
    public final ArraySet requiredScopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final a_2 signInOptions;

    public f_2(Account account, ArraySet requiredScopes, String realClientPackageName, String realClientClassName, a_2 signInOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
