/*
 * Single-method callback that receives a token id string.
 */
package callbacks;

/**
 * Receives the id of a token once its registration state is known.
 */
public interface TokenCallback {
    void complete(String id);
}
