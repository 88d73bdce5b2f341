/*
 * Two quadratic halves that both give 0.5 at input 0.5: input 0.25 gives 0.125 and 0.75 gives
 * 0.875.
 */
package easing;

import android.view.animation.Interpolator;

/** Accelerates through the first half and decelerates through the second. */
public final class EaseInOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        if (input < 0.5f) {
            return 2.0f * input * input;
        }
        return 1.0f - 2.0f * (1.0f - input) * (1.0f - input);
    }
}
