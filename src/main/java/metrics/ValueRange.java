/*
 * Immutable pair of longs; the constructor does not check that start comes before end.
 */
package metrics;

/** A time window in milliseconds: from start to end. */
public final class ValueRange {
    public final long start;
    public final long end;

    public ValueRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
