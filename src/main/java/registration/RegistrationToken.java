/*
 * Immutable registration entry holding a status, an id, an auth token, and a creation time and
 * lifetime, both in seconds. The constructor stores its five arguments unchanged and checks none
 * of them, so id and authToken may be null.
 */
package registration;

/**
 * A registration entry: its status, id and auth token with creation time and lifetime in seconds.
 */
public final class RegistrationToken {
    public final RegistrationStatus status;
    public final String id;
    public final String authToken;
    public final long creationTimeSeconds;
    public final long expiresInSeconds;

    public RegistrationToken(RegistrationStatus status, String id, String authToken, long creationTimeSeconds,
            long expiresInSeconds) {
        this.status = status;
        this.id = id;
        this.authToken = authToken;
        this.creationTimeSeconds = creationTimeSeconds;
        this.expiresInSeconds = expiresInSeconds;
    }
}
