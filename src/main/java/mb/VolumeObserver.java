package mb;

/**
 * The device-volume observer a web.tracker.SessionManager holds as its listener; no member of it
 * is called in this tree.
 */
public class VolumeObserver {
}
