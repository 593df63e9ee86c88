package u9;

/**
 * Gives a connection its token.
 */
public interface TokenProvider {
    /** What asked for a token; it is told the token or the failure. */
    interface Listener {
    }
}
