/*
 * Removes events older than cutoffMs from the SQLite store. It first counts them per transport and
 * reports each count to the store as dropped with MESSAGE_TOO_OLD. It then deletes the same rows
 * and returns the number removed.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedEvent;

public final class DeleteOldEventsFunction implements SqliteEventStore.SqlFunction {
    public final SqliteEventStore store;
    public final long cutoffMs;
    public DeleteOldEventsFunction(final SqliteEventStore store, final long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }
    @Override
    public Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        // One argument array feeds both the count and the delete, so the reported drops match the
        // rows removed.
        String[] args = {String.valueOf(cutoffMs)};
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms <"
                        + " ? GROUP BY transport_name",
                args);
        try {
            // Report the expired events of each transport before deleting them
            while (cursor.moveToNext()) {
                store.recordDroppedEvents(
                        cursor.getInt(0),
                        DroppedEvent.Reason.MESSAGE_TOO_OLD,
                        cursor.getString(1));
            }
        } finally {
            // Closed in finally, so the cursor is released even if recording a drop throws.
            cursor.close();
        }
        return db.delete("events", "timestamp_ms < ?", args);
    }
}
