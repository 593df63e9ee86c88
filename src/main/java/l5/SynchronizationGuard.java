/*
 * Declares only the nested CriticalSection callback, whose execute returns an Object.
 */
package l5;

/**
 * Runs work while holding the event store's lock.
 */
public interface SynchronizationGuard {
    /** The work run under the lock. */
    interface CriticalSection {
        Object execute();
    }
}
