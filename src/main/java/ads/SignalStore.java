/*
 * add is synchronized, so records from several threads are appended one at a time.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/** Keeps the signals collected locally. */
public final class SignalStore {
    public final List<SignalRecord> records = new ArrayList<>();

    public synchronized void add(SignalRecord record) {
        records.add(record);
    }
}
