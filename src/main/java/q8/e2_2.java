package q8;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The thread factory app.core.AppHelper's single-thread executors are built with. */
public final class e2_2 {
    public static final ThreadFactory a = Executors.defaultThreadFactory();
}
