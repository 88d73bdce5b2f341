/*
 * Shared interpolator instances, plus helpers that turn a progress fraction into a float or int
 * value between two endpoints. MotionSpec substitutes these shared instances for the matching
 * platform interpolators.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.EaseInInterpolator;
import easing.EaseInOutInterpolator;
import easing.EaseOutInterpolator;

public abstract class AnimationUtils {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final EaseInOutInterpolator ACCELERATE_DECELERATE_INTERPOLATOR =
            new EaseInOutInterpolator();
    public static final EaseInInterpolator ACCELERATE_INTERPOLATOR = new EaseInInterpolator();
    public static final EaseOutInterpolator DECELERATE_INTERPOLATOR = new EaseOutInterpolator();

    static {
        new DecelerateInterpolator();
    }

    /**
     * The fraction is not clamped, so values outside 0..1 extrapolate. For example, lerp(10, 20,
     * 0.5) is 15 and lerp(10, 20, 1.5) is 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Maps fraction into the window [startFraction, endFraction] and holds the endpoint values
     * outside it. With values 0 to 100 over window 0.2 to 0.6, fraction 0.4 gives (0.4 - 0.2) /
     * 0.4 = 0.5, so the result is 50. Equal window bounds never divide by zero, because every
     * fraction then takes one of the two early returns.
     */
    public static float interpolateClamped(
            float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Linear interpolation between {@code startValue} and {@code endValue} by {@code fraction}.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        // Only the scaled delta is rounded, so lerpInt(0, 5, 0.5) rounds 2.5 up to 3.
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
