/*
 * Maps an input in 0..1 to a value linearly interpolated between evenly spaced samples, and
 * returns exactly 0 or 1 for inputs outside that range. It needs at least two values, because step
 * divides by the sample count minus one.
 */
package app.animation;

import android.view.animation.Interpolator;

/**
 * A piecewise linear interpolator over evenly spaced sample values.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f)
            return 1;
        else if (input <= 0)
            return 0;
        else {
            // For {0, 0.5, 1}, input 0.75 gives pos 1, p 0.5 and a result of 0.75. The min keeps
            // pos + 1 inside the array when float rounding pushes the product up to the last
            // index.
            final int pos = Math.min((int) (input * (values.length - 1)), values.length - 2);
            final float p = (input - pos * step) / step;
            final float jp = values[pos], jpp = values[pos + 1];
            return (jpp - jp) * p + jp;
        }
    }
}
