/*
 * Holds the delay, duration, interpolator and repeat settings of one animated property and gives
 * it value equality. equals and hashCode both go through interpolatorClass. Two timings with
 * separate interpolator objects of the same class therefore count as equal and hash alike, which
 * keeps them consistent in hashed collections.
 */
package animation;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * Timing of one animated property. Interpolators are compared by class, since each inflation
 * makes new instances.
 */
public final class AnimationTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    /**
     * Null when no interpolator is set, so two timings that both lack one compare equal.
     */
    private Class<?> interpolatorClass() {
        return interpolator == null ? null : interpolator.getClass();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnimationTiming)) {
            return false;
        }
        AnimationTiming that = (AnimationTiming) o;
        return delay == that.delay && duration == that.duration && repeatCount == that.repeatCount
                && repeatMode == that.repeatMode && interpolatorClass() == that.interpolatorClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, interpolatorClass(), repeatCount, repeatMode);
    }
}
