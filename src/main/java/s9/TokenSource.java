/*
 * Declares only the nested Callback, with one method for a token and one for an error.
 */
package s9;

/**
 * Gives a connection its auth token.
 */
public interface TokenSource {
    /** Called back with the token, or with the error message when there is none. */
    interface Callback {
        void onToken(String token);

        void onError(String error);
    }
}
