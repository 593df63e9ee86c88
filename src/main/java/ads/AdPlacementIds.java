package ads;

public final class AdPlacementIds {
    /**
     * Fields are public and mutable. Changing one while the object is a hash key changes its
     * hashCode and makes the entry unreachable.
     */
    public String gameId;
    public String entryFullPlacementId;
    public String interstialPlacementId;
    public String bannerPlacementId;
    public String mRectPlacementId;
    public String nativePlacementId;
    public String nativeBannerPlacementId;
    public String openPlacementId;

    public AdPlacementIds() {
        // Every ID defaults to an empty string, so no field starts out null.
        this("", "", "", "", "", "", "", "");
    }

    @Override
    public final int hashCode() {
        // Combines all eight fields in declaration order with multiplier 31. equals compares the
        // same eight, which keeps the two consistent. A field later set to null makes this throw
        // NullPointerException.
        int result = gameId.hashCode();
        result = result * 31 + entryFullPlacementId.hashCode();
        result = result * 31 + interstialPlacementId.hashCode();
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
        sb.append("AdPlacementId(gameId=");
        sb.append(gameId);
        sb.append(", entryFullPlacementId=");
        sb.append(entryFullPlacementId);
        sb.append(", interstialPlacementId=");
        sb.append(interstialPlacementId);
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
     * Each argument is passed to wd.h_2.f together with its own name before being stored.
     */
    public AdPlacementIds(String gameId, String entryFullPlacementId, String interstialPlacementId, String bannerPlacementId, String mRectPlacementId, String nativePlacementId, String nativeBannerPlacementId, String openPlacementId) {

        wd.h_2.f(gameId, "gameId");
        wd.h_2.f(entryFullPlacementId, "entryFullPlacementId");
        wd.h_2.f(interstialPlacementId, "interstialPlacementId");
        wd.h_2.f(bannerPlacementId, "bannerPlacementId");
        wd.h_2.f(mRectPlacementId, "mRectPlacementId");
        wd.h_2.f(nativePlacementId, "nativePlacementId");
        wd.h_2.f(nativeBannerPlacementId, "nativeBannerPlacementId");
        wd.h_2.f(openPlacementId, "openPlacementId");
        this.gameId = gameId;
        this.entryFullPlacementId = entryFullPlacementId;
        this.interstialPlacementId = interstialPlacementId;
        this.bannerPlacementId = bannerPlacementId;
        this.mRectPlacementId = mRectPlacementId;
        this.nativePlacementId = nativePlacementId;
        this.nativeBannerPlacementId = nativeBannerPlacementId;
        this.openPlacementId = openPlacementId;

    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal at once. Null and any other type are never equal.
        if (this == other) return true;
        if (!(other instanceof AdPlacementIds)) return false;
        AdPlacementIds ids = (AdPlacementIds) other;
        if (!wd.h_2.a(gameId, ids.gameId)) return false;
        if (!wd.h_2.a(entryFullPlacementId, ids.entryFullPlacementId)) return false;
        if (!wd.h_2.a(interstialPlacementId, ids.interstialPlacementId)) return false;
        if (!wd.h_2.a(bannerPlacementId, ids.bannerPlacementId)) return false;
        if (!wd.h_2.a(mRectPlacementId, ids.mRectPlacementId)) return false;
        if (!wd.h_2.a(nativePlacementId, ids.nativePlacementId)) return false;
        if (!wd.h_2.a(nativeBannerPlacementId, ids.nativeBannerPlacementId)) return false;
        return wd.h_2.a(openPlacementId, ids.openPlacementId);

    }
}
