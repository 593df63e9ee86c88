package androidx.activity;

/** A shared string step: app.parcel.ParcelAccessor's indent for a nested parcel. */
public final class e_2 {
    /** Appends a, then b, to sb and returns the result. */
    public static String c(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
