/*
 * Stores the event store and the scheduler it is given; the Scheduler callback takes a transport
 * context and an attempt number.
 */
package j5;

import app.eventstore.EventStore;
import transport.TransportContext;

/**
 * Schedules the upload of every transport context that has stored events.
 */
public class WorkInitializer {
    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
