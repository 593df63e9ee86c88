/*
 * Tests three things around the event store: the purge of old events with its per-transport drop
 * counts, the time window read from a cursor's last upload time, and the shared default config.
 * Robolectric gives SqliteEventStore a real SQLite database to insert into and query.
 */
package app.eventstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.ValueRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /**
     * Joins the first two columns of each row as "x=y" with single spaces, so a whole result
     * compares as one string. A query with no rows gives an empty string.
     */
    private static String rows(SQLiteDatabase db, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.append(c.getString(0)).append('=').append(c.getString(1)).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void purgesExpiredEventsCountingThemPerTransportAndKeepsOneAtTheCutoff() {
        SqliteEventStore store = new SqliteEventStore(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = store.getWritableDatabase();
        // The timestamps straddle the cutoff of 1000: three rows lie below it (a 500, a 999, b
        // 200) and two lie at or above it.
        String[][] events = {{"a", "500"}, {"a", "999"}, {"b", "200"}, {"a", "1000"}, {"b", "2000"}};
        for (String[] e : events) {
            ContentValues v = new ContentValues();
            v.put("transport_name", e[0]);
            v.put("timestamp_ms", Long.parseLong(e[1]));
            db.insert("events", null, v);
        }
        // apply returns the number of deleted rows, 3. The row at exactly 1000 survives, so only
        // timestamps below the cutoff are purged.
        assertEquals(3, new DeleteOldEventsFunction(store, 1000).apply(db));
        assertEquals("a=1000 b=2000", rows(db, "SELECT transport_name, timestamp_ms FROM events ORDER BY _id"));
        // Deleted rows are counted per transport, stored as log_source under reason
        // MESSAGE_TOO_OLD: "a" lost two rows and "b" lost one.
        assertEquals("a=2 b=1", rows(db, "SELECT log_source, events_dropped_count FROM log_event_dropped"
                + " WHERE reason = 'MESSAGE_TOO_OLD' ORDER BY log_source"));

        // A second purge at a later cutoff adds to the counts.
        new DeleteOldEventsFunction(store, 5000).apply(db);
        // At a cutoff of 5000 both remaining rows go, adding one to each source's count (a 2+1=3,
        // b 1+1=2). With no reason filter the query still yields two rows, so counts grow in place
        // rather than as new rows.
        assertEquals("a=3 b=2", rows(db, "SELECT log_source, events_dropped_count FROM log_event_dropped"
                + " ORDER BY log_source"));
        store.close();
    }

    @Test
    public void windowRunsFromTheLastUploadTimeToNow() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"last_metrics_upload_ms"});
        cursor.addRow(new Object[] {1200L});
        // The cursor's last_metrics_upload_ms becomes the window start, and the value passed to
        // the constructor becomes the end.
        ValueRange window = (ValueRange) new ReadLastEventIdFunction(5000L).apply(cursor);
        assertEquals(1200L, window.start);
        assertEquals(5000L, window.end);
    }

    @Test
    public void defaultLimitsAreSharedAndListed() {
        Object config = DefaultConfigProvider.InstanceHolder.INSTANCE.get();
        // The expected limits are 10 MiB of storage, 200 rows per load batch, 7 days (604800000
        // ms) of event age and 80 KiB per blob row.
        assertEquals(new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920), config);
        // The holder hands back the same object on every get.
        assertSame(config, DefaultConfigProvider.InstanceHolder.INSTANCE.get());
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=10485760, loadBatchSize=200,"
                + " criticalSectionEnterTimeoutMs=10000, eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}",
                config.toString());
    }
}
