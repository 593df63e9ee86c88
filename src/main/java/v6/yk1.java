package v6;

/** The precondition app.core.AppHelper checks its new executors with. */
public final class yk1 {
    /** Throws NullPointerException when value is null. */
    public static void t(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
