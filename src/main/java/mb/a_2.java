package mb;

/** Told the device volume (0 to 1) whenever it changes. */
public interface a_2 {
    void onVolumeChanged(float volume);
}
