/*
 * Callers cast the returned Object to the type they expect.
 */
package x9;

/** Supplies a new object on every call. */
public interface Supplier {
    Object get();
}
