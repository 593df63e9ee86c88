/*
 * Only stores the source object it is built with; nothing checks it, so null is kept as given.
 */
package y0;

/**
 * The timer web.tracker.SessionManager is built with, from a source it may be given (the manager
 * gives none); no other member of it is called in this tree.
 */
public class SessionTimer {
    public final Object source;

    public SessionTimer(Object source) {
        this.source = source;
    }
}
