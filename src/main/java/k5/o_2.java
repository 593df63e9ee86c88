package k5;

/**
 * The part of the event store that a function run on its database reads: its wall clock.
 */
public class o_2 {
    public final Clock d;

    public o_2(Clock d) {
        this.d = d;
    }

    /** A step run on the event store's database. */
    public interface a_2 {
        Object apply(Object database);
    }

    public interface Clock {
        long a();
    }
}
