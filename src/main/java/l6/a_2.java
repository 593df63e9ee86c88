package l6;

/** A clock giving the current time. */
public interface a_2 {
    long currentTimeMillis();
}
