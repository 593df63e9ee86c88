package v8;

/** A clock: the current time in milliseconds. */
public interface j_2 {
    long a();
}
