/*
 * The four states a registration entry can be in, as held in RegistrationToken.status.
 */
package registration;

public enum RegistrationStatus {
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
