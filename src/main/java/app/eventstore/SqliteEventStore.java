/*
 * Opens events.db at schema version 1, creating the events and dropped-count tables on first open,
 * and keeps running totals of dropped events keyed by transport name and reason.
 */
package app.eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import metrics.DroppedEvent;

/**
 * The events database: the events table its functions run on, and the counts of dropped events
 * per transport and reason.
 */
public class SqliteEventStore extends SQLiteOpenHelper {

    /** A step run on the database or on a cursor read from it. */
    public interface SqlFunction {
        Object apply(Object o);
    }

    public SqliteEventStore(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds count to the dropped events of this transport for this reason. */
    public void recordDroppedEvents(long count, DroppedEvent.Reason reason, String transportName) {
        SQLiteDatabase db = getWritableDatabase();
        // The insert makes sure a zero row exists for this pair; on a later call the primary key
        // makes it a no-op, so the update below always has one row to add to. Example: count 3
        // then count 2 leaves 5.
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)",
                new Object[] {transportName, reason.name()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, transportName, reason.name()});
    }
}
