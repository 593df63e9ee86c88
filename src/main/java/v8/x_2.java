package v8;

import android.os.IBinder;

/** Turns a bound service's binder into the service interface the caller talks to. */
public interface x_2 {
    Object c(IBinder binder);
}
