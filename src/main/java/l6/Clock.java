/*
 * Single-method interface whose value is the current time in milliseconds.
 */
package l6;

/** A clock giving the current time. */
public interface Clock {
    long currentTimeMillis();
}
