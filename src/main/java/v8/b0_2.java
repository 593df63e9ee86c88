package v8;

import android.os.IBinder;

/** The app-update service reached through a binder of another process. */
public class b0_2 implements d0_2 {
    public final IBinder remote;

    public b0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
