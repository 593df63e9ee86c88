package s3;

/**
 * The helper web.tracker.SessionManager is built with (the device-volume reader of the ad
 * measurement SDK); no member of it is called in this tree.
 */
public class DeviceVolumeReader {
}
