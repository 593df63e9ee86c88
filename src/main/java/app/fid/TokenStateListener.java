package app.fid;

/**
 * Receives installation state updates and errors.
 **/
public interface TokenStateListener {
    /**
     * @param token the installation state.
     * @return true if the update was handled, false otherwise
     **/
    boolean onStateUpdate(ra.PersistedInstallationEntry token);

    /**
     * @param e {@link Exception} holds the detailed error message.
     **/

    boolean onException(Exception e);

}
