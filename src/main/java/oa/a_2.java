package oa;

/**
 * A dependency that may become available later.
 */
public interface a_2 {
    /** Told the dependency's provider once it is available. */
    interface a_3 {
        void c(b_2 provider);
    }
}
