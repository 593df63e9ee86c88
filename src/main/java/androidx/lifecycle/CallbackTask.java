/*
 * target and value are cast according to mode. For mode 4, target must be an
 * s9.TokenSource.Callback and value a String, or the cast throws; every other mode does nothing.
 */
package androidx.lifecycle;

/**
 * A task run on an executor. Mode 4 hands a token error message to its callback.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int mode;
    public final Object value;

    public CallbackTask(Object target, int mode, Object value) {
        this.target = target;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 4:
                ((s9.TokenSource.Callback) target).onError((String) value);
                break;
            default:
                break;
        }
    }
}
