package web.tracker;

public final class SessionManager
        implements mb.a_2,
        StateMonitor.Listener {
    public mb.b_2 listener;
    public float progress = 0f;
    public final s3.b_2 helper;
    public final y0.d_2 timer;
    public ObserverRegistry observerRegistry;
    public static SessionManager instance;

    public SessionManager(y0.d_2 timer, s3.b_2 helper) {
        this.timer = timer;
        this.helper = helper;
    }

    /**
     * Created on the first call with a new s3.b_2 and a y0.d_2 built from null. Later calls return
     * that same object.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            s3.b_2 helper = new s3.b_2();
            instance = new SessionManager(new y0.d_2(null), helper);
        }
        return instance;
    }

    /** Keeps the new device volume and hands it to every registered session. */
    @Override
    public void onVolumeChanged(float volume) {
        progress = volume;
        if (observerRegistry == null) {
            observerRegistry = ObserverRegistry.instance;
        }
        for (nb.i_2 session : observerRegistry.registeredObservers) {
            session.setDeviceVolume(volume);
        }
    }

    /** Back in the foreground, the sessions are given the current volume again. */
    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            onVolumeChanged(progress);
        }
    }
}
