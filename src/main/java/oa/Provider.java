/*
 * Single-method interface; get returns the instance typed as Object, so callers cast it.
 */
package oa;

/**
 * Provides an instance of a dependency.
 */
public interface Provider {
    Object get();
}
