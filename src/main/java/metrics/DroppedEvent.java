/*
 * Holds only a nested Reason enum, whose single value is MESSAGE_TOO_OLD.
 */
package metrics;

/** Events dropped before sending. */
public final class DroppedEvent {

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
