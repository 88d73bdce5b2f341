/*
 * Squares the input: 0.5 maps to 0.25, while 0 and 1 stay fixed.
 */
package easing;

import android.view.animation.Interpolator;

/** Starts slowly and accelerates. */
public final class EaseInInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return input * input;
    }
}
