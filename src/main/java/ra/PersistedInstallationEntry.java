/*
 * Mutable record with public fields, where only registrationStatus has a getter. A new entry
 * starts with status 0, outside the documented codes 1 to 5.
 */
package ra;

/**
 * A stored installation: its id, auth token, token lifetime and creation time (both in seconds),
 * and its registration status.
 */
public class PersistedInstallationEntry {
    public String installationId;
    public String authToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    /** 1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 register error. */
    public int registrationStatus;

    public int getRegistrationStatus() {
        return registrationStatus;
    }
}
