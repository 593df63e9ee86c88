/*
 * Wraps a remote IBinder and returns it from asBinder, which IInterface requires of every service
 * interface.
 */
package v8;

import android.os.IBinder;

/** The app-update service reached through a binder of another process. */
public class AppUpdateServiceProxy implements IAppUpdateService {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
