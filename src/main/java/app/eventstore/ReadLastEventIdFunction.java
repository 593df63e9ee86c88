/*
 * Reads the first column of the cursor's next row as a long and returns it in a ValueRange paired
 * with defaultId.
 */
package app.eventstore;

import android.database.Cursor;

import metrics.ValueRange;

public final class ReadLastEventIdFunction implements SqliteEventStore.SqlFunction {
    public final long defaultId;
    public ReadLastEventIdFunction(long defaultId) {
        this.defaultId = defaultId;
    }
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        cursor.moveToNext();
        return new ValueRange(cursor.getLong(0), defaultId);
    }
}
