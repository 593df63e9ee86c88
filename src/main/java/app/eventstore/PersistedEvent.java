/*
 * Immutable record of a stored event: its row id, transport context and event. The constructor
 * rejects a null context or event, so equals, hashCode and toString can dereference both without
 * checks. Equality is by all three values.
 */
package app.eventstore;

import transport.Event;
import transport.TransportContext;

public final class PersistedEvent extends PersistedEventBase {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(final long id, final TransportContext transportContext, final Event event) {
        this.id = id;
        // id is assigned first, but the object never escapes when either check throws.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PersistedEventBase and compares through its getters, not only this class.
        if (o instanceof PersistedEventBase) {
            PersistedEventBase other = (PersistedEventBase) o;
            return id == other.getId()
                    && transportContext.equals(other.getTransportContext())
                    && event.equals(other.getEvent());
        }
        return false;
    }

    // 0xf4243 is the multiplier 1000003 applied to the initial hash of 1
    @Override
    public final int hashCode() {
        long id = this.id;
        // The id is folded by XORing its high and low 32 bits. For example, id 5 gives 5, which is
        // then mixed with the two object hashes.
        return (((int) (id ^ id >>> 32) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PersistedEvent{id=").append(id).append(", transportContext=")
                .append(transportContext).append(", event=").append(event).append("}").toString();
    }

    @Override
    public final Event getEvent() {
        return event;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }
}
