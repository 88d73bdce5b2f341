/*
 * The mirror of squaring: 0.5 maps to 0.75, with 0 and 1 fixed.
 */
package easing;

import android.view.animation.Interpolator;

/** Starts fast and decelerates. */
public final class EaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1.0f - (1.0f - input) * (1.0f - input);
    }
}
