package ra;

/**
 * A stored installation: its id (b), auth token (d), token lifetime (f) and creation time (g_3),
 * both in seconds, and its registration status.
 */
public class a_2 {
    public String b;
    public String d;
    public long f;
    public long g_3;
    /** 1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 register error. */
    public int registrationStatus;

    public int f() {
        return registrationStatus;
    }
}
