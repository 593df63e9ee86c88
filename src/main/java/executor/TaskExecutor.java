package executor;

/** Runs the work classes' tasks. */
public interface TaskExecutor {
}
