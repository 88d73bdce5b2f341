/*
 * Turns an inflated animator resource into per-property tables of timings and property values.
 * loadFromResource inflates the resource, wraps a lone animator in a list and passes the list to
 * fromAnimators. fromAnimators reads each ObjectAnimator's property name, values, delay, duration,
 * interpolator and repeat settings, and stores them under that property name. Equality, hashing
 * and toString look only at the timings table.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import maps.SimpleMap;

/** Timings and property values for each property animated by an animator resource. */
public final class MotionSpec {

    private static final String LOG_TAG = "MotionSpec";

    /**
     * Both tables are keyed by property name: timings holds an AnimationTiming per property, and
     * propertyValues holds the PropertyValuesHolder array returned by getValues().
     */
    public final SimpleMap timings = new SimpleMap();
    public final SimpleMap propertyValues = new SimpleMap();

    /**
     * Returns null when the resource inflates to null, or when inflation or conversion throws; in
     * the throwing case it first logs the id in hex. The catch includes the
     * IllegalArgumentException from fromAnimators, so a resource containing any animator that is
     * not an ObjectAnimator also yields null.
     */
    public static MotionSpec loadFromResource(Context context, int id) {
        try {
            Animator anim = AnimatorInflater.loadAnimator(context, id);
            if (anim instanceof AnimatorSet) {
                // Only the set's direct children are read, so a nested AnimatorSet child reaches
                // fromAnimators as a non-ObjectAnimator and makes the whole load fail.
                ArrayList<Animator> animations = ((AnimatorSet) anim).getChildAnimations();

                return fromAnimators(animations);
            } else if (anim != null) {
                // A single animator is wrapped in a one-element list so that both resource shapes
                // go through the same conversion.
                ArrayList<Animator> animators = new ArrayList<Animator>();
                animators.add(anim);
                return fromAnimators(animators);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException at the first element that is not an ObjectAnimator, which
     * discards any entries already added to the new spec. An empty list yields a spec with empty
     * tables.
     */
    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        MotionSpec spec = new MotionSpec();

        for (int i = 0, count = animators.size(); i < count; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException(
                        "Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            spec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());

            String key = objectAnimator.getPropertyName();
            long delay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();

            // A missing interpolator is treated as accelerate-decelerate. The three platform
            // easing types are swapped for the shared AnimationUtils instances, and any other
            // interpolator, such as LinearInterpolator, is kept as it is.
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                interpolator = AnimationUtils.ACCELERATE_DECELERATE_INTERPOLATOR;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = AnimationUtils.ACCELERATE_INTERPOLATOR;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = AnimationUtils.DECELERATE_INTERPOLATOR;
            }

            AnimationTiming timing =
                    new AnimationTiming();
            timing.delay = delay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();

            spec.timings.put(key, timing);
        }
        return spec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }

        MotionSpec that = (MotionSpec) o;

        // Only timings take part in equality, so two specs that differ only in propertyValues are
        // equal; hashCode follows the same rule, keeping the two consistent.
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        // The identity hash in hex tells apart instances that are equal.
        return "\n"
                + getClass().getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
