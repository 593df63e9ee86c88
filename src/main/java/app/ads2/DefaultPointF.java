/*
 * PointF subclass that holds the gesture's last span vector, plus a static int constant of 0.
 */
package app.ads2;

import android.graphics.PointF;

public final class DefaultPointF extends PointF {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
