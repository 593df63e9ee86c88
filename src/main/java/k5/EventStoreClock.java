/*
 * Wraps one Clock, fixed at construction, and declares the Function and Clock callbacks.
 */
package k5;

/**
 * The part of the event store that a function run on its database reads: its wall clock.
 */
public class EventStoreClock {
    public final Clock wallClock;

    public EventStoreClock(Clock wallClock) {
        this.wallClock = wallClock;
    }

    /** A step run on the event store's database. */
    public interface Function {
        /**
         * Typed as Object both in and out, so callers cast the database and the result.
         */
        Object apply(Object database);
    }

    public interface Clock {
        long getTime();
    }
}
