/*
 * Four fixed constants; their ordinals follow the declared order, starting with VIDEO_CONTROLS at
 * 0.
 */
package nb;

/**
 * Why a view drawn over an ad may cover it without counting against the ad's visibility
 * (web.tracker.ViewInfo keeps one for each such view).
 */
public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
