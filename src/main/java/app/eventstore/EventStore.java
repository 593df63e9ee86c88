/*
 * Storage contract for events kept per TransportContext. It covers persisting, loading, deleting
 * and failure marking of events, next call times per backend and cleanup. It is Closeable.
 */
package app.eventstore;

import java.io.Closeable;
import java.util.List;

import transport.Event;
import transport.TransportContext;

public interface EventStore extends Closeable {

    PersistedEvent persist(TransportContext transportContext, Event event);

    void setNextCallTime(long nextRequestMillis, TransportContext backendName);

    long getNextCallTime(final TransportContext backendName);

    Iterable<PersistedEventBase> loadEvents(TransportContext backendName);

    boolean hasPendingEvents(TransportContext transportContext);

    void deleteEvents(Iterable<PersistedEventBase> events);

    void recordFailure(Iterable<PersistedEventBase> events);

    int cleanUp();

    List loadActiveContexts();
}
