/*
 * Holds one shared, fixed set of limits for the event store.
 */
package app.eventstore;

public final class EventStoreDefaults {
    /** 10 MiB of storage, batches of 200, 10 s lock timeout, events kept 7 days, 80 KiB per row. */
    public static final EventStoreConfig CONFIG = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
}
