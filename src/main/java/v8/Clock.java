/*
 * Any implementation can be passed wherever code needs a time source.
 */
package v8;

/** A clock: the current time in milliseconds. */
public interface Clock {
    long currentTimeMillis();
}
