package oa;

/**
 * Provides an instance of a dependency.
 */
public interface b_2 {
    Object get();
}
