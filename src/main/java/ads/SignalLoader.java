/*
 * Subclasses implement load and return a Guava ListenableFuture for one request. The constructor
 * wraps the raw options once in Options, while each load call also receives its own options and
 * Random.
 */
package ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Looks signals up. load() starts a lookup and returns its pending result; lookups are timed on
 * scheduler and their callbacks run on executor.
 */
public abstract class SignalLoader {
    public final Options options;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public SignalLoader(Object options, ScheduledExecutorService scheduler, Executor executor) {
        this.options = new Options(options);
        this.scheduler = scheduler;
        this.executor = executor;
    }

    /**
     * The future either completes with the found value or fails; SignalLookupCallback turns either
     * outcome into one sink report.
     */
    public abstract ListenableFuture<Object> load(String request, Object options, Random random);

    public static final class Options {
        public final Object value;

        public Options(Object value) {
            this.value = value;
        }
    }
}
