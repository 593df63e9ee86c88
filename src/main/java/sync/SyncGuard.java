package sync;

/** Guards the critical sections over the event store; no member of it is called in this tree. */
public interface SyncGuard {
}
