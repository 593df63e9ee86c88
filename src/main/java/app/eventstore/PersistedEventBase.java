/*
 * Pairs a stored event with the row id it was given and the transport context it belongs to.
 */
package app.eventstore;

import transport.Event;
import transport.TransportContext;

/**
 * An event as stored: its row id, its transport context and the event.
 */
public abstract class PersistedEventBase {

    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract Event getEvent();
}
