package s9;

/**
 * Gives a connection its auth token.
 */
public interface c_2 {
    /** Called back with the token, or with the error message when there is none. */
    interface a_2 {
        void a(String token);

        void b(String error);
    }
}
