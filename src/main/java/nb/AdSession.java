/*
 * The volume is a public field with a setter; it is 0 until set.
 */
package nb;

/**
 * An ad-measurement session as web.tracker.ObserverRegistry lists it. The session manager hands it
 * the device volume, which the session keeps for its ad.
 */
public class AdSession {
    public float deviceVolume;

    public void setDeviceVolume(float volume) {
        this.deviceVolume = volume;
    }
}
