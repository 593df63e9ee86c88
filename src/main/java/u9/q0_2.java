package u9;

/**
 * Gives a connection its token.
 */
public interface q0_2 {
    /** What asked for a token; it is told the token or the failure. */
    interface a_2 {
    }
}
