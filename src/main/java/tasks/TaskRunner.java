package tasks;

import java.util.concurrent.Executor;

/** Runs the asset-pack tasks handed to it. */
public interface TaskRunner extends Executor {
}
