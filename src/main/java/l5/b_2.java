package l5;

/**
 * Runs work while holding the event store's lock.
 */
public interface b_2 {
    /** The work run under the lock. */
    interface a_2 {
        Object b();
    }
}
