/*
 * Read-only view of the limits that bound storage size, batch loading, locking, event age and
 * per-row blob size.
 */
package app.eventstore;

/**
 * The five limits of an event store.
 */
public abstract class EventStoreSettings {

    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
