/*
 * Records dropped-event counts per reason and transport, exposes a Counter and flushes drops.
 */
package app.eventstore;

import metrics.Counter;
import metrics.DroppedEvent;

public interface EventStoreWriter {

  Counter getCounter();

  void recordDroppedEvents(long count, DroppedEvent.Reason reason, String transportName);

  void flushDrops();
}
