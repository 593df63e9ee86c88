/*
 * All four fields are final and set only by the constructor, so a record never changes once
 * created.
 */
package ads;

/** A signal kept locally for an ad, with its type (1 or 2) and when it was taken. */
public final class SignalRecord {
    public final String adId;
    public final String signal;
    public final int type;
    public final long timeMillis;

    public SignalRecord(String adId, String signal, int type, long timeMillis) {
        this.adId = adId;
        this.signal = signal;
        this.type = type;
        this.timeMillis = timeMillis;
    }
}
