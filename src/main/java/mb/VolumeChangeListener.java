/*
 * Single-callback interface; implementers receive each new volume value as a float.
 */
package mb;

/** Told the device volume (0 to 1) whenever it changes. */
public interface VolumeChangeListener {
    void onVolumeChanged(float volume);
}
