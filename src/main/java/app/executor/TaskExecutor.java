package app.executor;

/** Runs delayed work runnables. */
public interface TaskExecutor {
}
