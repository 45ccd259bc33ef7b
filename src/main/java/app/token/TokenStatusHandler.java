/*
 * Forwards a registration token's id to the callback when its status is unregistered, registered
 * or register-error, and then reports the token as handled. Other statuses and any failure are
 * reported as unhandled, and nothing reaches the callback.
 */
package app.token;

import callbacks.TokenCallback;
import registration.RegistrationStatus;
import registration.RegistrationToken;

public final class TokenStatusHandler implements TokenListener {
    public final TokenCallback sink;

    public TokenStatusHandler(TokenCallback sink) {
        this.sink = sink;
    }

    @Override
    public final boolean onFailure(Exception exception) {
        return false;
    }

    @Override
    public final boolean handleToken(RegistrationToken token) {
        if (token.status == RegistrationStatus.UNREGISTERED || token.status == RegistrationStatus.REGISTERED
                || token.status == RegistrationStatus.REGISTER_ERROR) {
            this.sink.complete(token.id);
            return true;
        }
        return false;
    }
}
