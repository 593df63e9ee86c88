/*
 * The result is typed Object, so callers cast it to the interface they expect.
 */
package v8;

import android.os.IBinder;

/** Turns a bound service's binder into the service interface the caller talks to. */
public interface BinderConverter {
    Object asInterface(IBinder binder);
}
