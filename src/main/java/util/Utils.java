/*
 * Decides, from two asset-pack status codes, whether a move between them is refused.
 */
package util;

/**
 * Asset-pack status rules (statuses as in AssetPackStatus:
 * 1 pending ... 8 not installed).
 */
public final class Utils {
    /**
     * True when a session may not go from status from to status to: a completed (4) or failed (5)
     * session only repeats its status, a canceled (6) one may only still fail, a transferring (3)
     * one does not go back to pending, downloading, waiting for Wi-Fi or not installed, and a
     * downloading (2) one does not go back to pending or not installed.
     */
    public static boolean checkStatus(int from, int to) {
        // For example, from 3 to 4 gives false (allowed) and from 3 to 2 gives true (refused). Any
        // from value not listed, such as 1 or 7, gives false, so every move out of it is allowed.
        switch (from) {
            case 4:
            case 5:
                return to != from;
            case 6:
                return to != 6 && to != 5;
            case 3:
                return to == 1 || to == 2 || to == 7 || to == 8;
            case 2:
                return to == 1 || to == 8;
            default:
                return false;
        }
    }
}
