/*
 * Decides whether a registration token must be refreshed. It also keeps one shared validator,
 * built around a shared qn1 instance.
 */
package app.token;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.qn1;

import registration.RegistrationToken;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final qn1 cache;

    public TokenValidator(qn1 cache) {
        this.cache = cache;
    }

    /**
     * On the first call this creates qn1.A (argument 12) and the validator. Later calls return the
     * same validator, even if qn1.A has since been replaced.
     */
    public static TokenValidator getInstance() {
        qn1 cache;
        if (qn1.A == null) {
            qn1.A = new qn1(12);
        }
        cache = qn1.A;
        if (instance == null) {
            instance = new TokenValidator(cache);
        }
        return instance;
    }

    // Refresh when the token is missing or expires within the next hour
    public final boolean needsRefresh(RegistrationToken token) {
        // TextUtils.isEmpty treats a null token the same as an empty one.
        if (TextUtils.isEmpty(token.authToken)) {
            return true;
        }
        // Both operands are in seconds, so despite its name this sum is the expiry time in
        // seconds.
        long tokenExpiryMillis = token.creationTimeSeconds + token.expiresInSeconds;
        long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Example: created at 1000 s and lasting 3600 s gives an expiry of 4600. With now at 1100
        // the limit is 4700, and 4600 < 4700 means a refresh is needed.
        return tokenExpiryMillis < HOUR_IN_SECONDS + nowSeconds;
    }
}
