/*
 * Holds a game id and seven placement ids, one per ad kind, and gives them value semantics: two
 * instances are equal, and hash alike, when all eight strings match. The eight-argument
 * constructor rejects a null for any of them. The no-argument constructor fills all eight with
 * empty strings.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdPlacementIds {
    /**
     * Every field is public and mutable, so changing one after an instance is used as a hash key
     * changes its hash.
     */
    public String gameId;
    public String entryFullPlacementId;
    public String interstitialPlacementId;
    public String bannerPlacementId;
    public String mRectPlacementId;
    public String nativePlacementId;
    public String nativeBannerPlacementId;
    public String openPlacementId;

    /**
     * Delegates to the full constructor, so all eight fields start as empty strings rather than
     * null.
     */
    public AdPlacementIds() {
        this("", "", "", "", "", "", "", "");
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in declaration order with the usual multiplier 31, starting from
        // gameId, and int overflow simply wraps. Each field must be non-null here, or its hashCode
        // call throws.
        int result = gameId.hashCode();
        result = result * 31 + entryFullPlacementId.hashCode();
        result = result * 31 + interstitialPlacementId.hashCode();
        result = result * 31 + bannerPlacementId.hashCode();
        result = result * 31 + mRectPlacementId.hashCode();
        result = result * 31 + nativePlacementId.hashCode();
        result = result * 31 + nativeBannerPlacementId.hashCode();
        result = result * 31 + openPlacementId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output lists all eight fields in declaration order after the label AdPlacementId and
        // ends with a closing parenthesis.
        sb.append("AdPlacementId(gameId=");
        sb.append(gameId);
        sb.append(", entryFullPlacementId=");
        sb.append(entryFullPlacementId);
        sb.append(", interstitialPlacementId=");
        sb.append(interstitialPlacementId);
        sb.append(", bannerPlacementId=");
        sb.append(bannerPlacementId);
        sb.append(", mRectPlacementId=");
        sb.append(mRectPlacementId);
        sb.append(", nativePlacementId=");
        sb.append(nativePlacementId);
        sb.append(", nativeBannerPlacementId=");
        sb.append(nativeBannerPlacementId);
        sb.append(", openPlacementId=");
        sb.append(openPlacementId);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each argument is checked to be non-null, with its own name, before being stored.
     */
    public AdPlacementIds(String gameId, String entryFullPlacementId, String interstitialPlacementId, String bannerPlacementId, String mRectPlacementId, String nativePlacementId, String nativeBannerPlacementId, String openPlacementId) {

        // All checks run before any field is assigned, and a null argument throws with that
        // parameter's name.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(entryFullPlacementId, "entryFullPlacementId");
        Intrinsics.checkNotNullParameter(interstitialPlacementId, "interstitialPlacementId");
        Intrinsics.checkNotNullParameter(bannerPlacementId, "bannerPlacementId");
        Intrinsics.checkNotNullParameter(mRectPlacementId, "mRectPlacementId");
        Intrinsics.checkNotNullParameter(nativePlacementId, "nativePlacementId");
        Intrinsics.checkNotNullParameter(nativeBannerPlacementId, "nativeBannerPlacementId");
        Intrinsics.checkNotNullParameter(openPlacementId, "openPlacementId");
        this.gameId = gameId;
        this.entryFullPlacementId = entryFullPlacementId;
        this.interstitialPlacementId = interstitialPlacementId;
        this.bannerPlacementId = bannerPlacementId;
        this.mRectPlacementId = mRectPlacementId;
        this.nativePlacementId = nativePlacementId;
        this.nativeBannerPlacementId = nativeBannerPlacementId;
        this.openPlacementId = openPlacementId;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only another AdPlacementIds of exactly this type can match.
        if (!(other instanceof AdPlacementIds)) return false;
        AdPlacementIds ids = (AdPlacementIds) other;
        // Intrinsics.areEqual treats two nulls as equal, so this comparison tolerates null fields
        // where hashCode does not. The fields are compared in the same order hashCode folds them.
        if (!Intrinsics.areEqual(gameId, ids.gameId)) return false;
        if (!Intrinsics.areEqual(entryFullPlacementId, ids.entryFullPlacementId)) return false;
        if (!Intrinsics.areEqual(interstitialPlacementId, ids.interstitialPlacementId)) return false;
        if (!Intrinsics.areEqual(bannerPlacementId, ids.bannerPlacementId)) return false;
        if (!Intrinsics.areEqual(mRectPlacementId, ids.mRectPlacementId)) return false;
        if (!Intrinsics.areEqual(nativePlacementId, ids.nativePlacementId)) return false;
        if (!Intrinsics.areEqual(nativeBannerPlacementId, ids.nativeBannerPlacementId)) return false;
        return Intrinsics.areEqual(openPlacementId, ids.openPlacementId);

    }
}
