package j5;

import app.eventstore.EventStore;
import transport.TransportContext;

/**
 * Schedules the upload of every transport context that has stored events.
 */
public class l_2 {
    public final EventStore b;
    public final Scheduler c;

    public l_2(EventStore b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    public interface Scheduler {
        void b(TransportContext context, int attempt);
    }
}
