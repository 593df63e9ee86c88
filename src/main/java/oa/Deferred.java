/*
 * Declares only the nested handler callback, which receives a Provider whose get gives the
 * instance.
 */
package oa;

/**
 * A dependency that may become available later.
 */
public interface Deferred {
    /** Told the dependency's provider once it is available. */
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
