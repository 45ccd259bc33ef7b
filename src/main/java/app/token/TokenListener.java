/*
 * Callback for token state: both methods return whether the listener now has what it waited for.
 */
package app.token;

import registration.RegistrationToken;

/**
 * Told of each token state change or failure; returns true once it has what it waited for.
 */
public interface TokenListener {
    boolean onFailure(Exception exception);

    boolean handleToken(RegistrationToken token);
}
