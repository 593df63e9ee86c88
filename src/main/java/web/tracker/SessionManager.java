package web.tracker;

public final class SessionManager
        implements mb.VolumeChangeListener,
        StateMonitor.Listener {
    public mb.VolumeObserver listener;
    public float progress = 0f;
    public final s3.DeviceVolumeReader helper;
    public final y0.SessionTimer timer;
    public ObserverRegistry observerRegistry;
    public static SessionManager instance;

    public SessionManager(y0.SessionTimer timer, s3.DeviceVolumeReader helper) {
        this.timer = timer;
        this.helper = helper;
    }

    /**
     * Created on the first call with a new s3.DeviceVolumeReader and a y0.SessionTimer built from null. Later calls return
     * that same object.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            s3.DeviceVolumeReader helper = new s3.DeviceVolumeReader();
            instance = new SessionManager(new y0.SessionTimer(null), helper);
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
        for (nb.AdSession session : observerRegistry.registeredObservers) {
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
