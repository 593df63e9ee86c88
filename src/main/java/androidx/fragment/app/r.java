package androidx.fragment.app;

/** A shared arithmetic step: app.animation.PiecewiseInterpolator's linear blend. */
public final class r {
    /** (a - b) * c + d. */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
