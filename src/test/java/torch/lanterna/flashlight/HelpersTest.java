/*
 * Robolectric unit tests for small helpers that need an Android context. They cover motion specs
 * loaded from animator resources, AnimationTiming equality, the interpolation helpers,
 * theme-overlay wrapping, a one-shot layout listener, ThreadLocalSupplier's per-thread values, and
 * ConsentState equality. Each test builds its own inputs on the test application's context.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import animation.AnimationTiming;
import animation.AnimationUtils;
import animation.MotionSpec;

import app.consent.ConsentState;
import app.layout.OnceLayoutListener;
import app.theme.ThemeOverlayHelper;

import com.google.android.gms.internal.ads.zr0;

import crypto.ThreadLocalSupplier;

import java.math.BigInteger;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void animatorResourceLoadsIntoSpecAndOtherResourcesGiveNull() {
        MotionSpec spec = MotionSpec.loadFromResource(context, android.R.animator.fade_in);
        // fade_in animates alpha, so its timing is stored under that property name.
        AnimationTiming alpha = (AnimationTiming) spec.timings.get("alpha");
        assertEquals(400L, alpha.duration);
        // The loader hands back the shared constant, not a new interpolator instance.
        assertSame(AnimationUtils.ACCELERATE_INTERPOLATOR, alpha.interpolator);
        // A second load must equal the first, which rests on AnimationTiming's value equality.
        assertEquals(spec, MotionSpec.loadFromResource(context, android.R.animator.fade_in));
        // A layout is not an animator, so loading one yields null rather than throwing.
        assertNull(MotionSpec.loadFromResource(context, R.layout.widget));
    }

    @Test
    public void timingsCompareInterpolatorsByClass() {
        // Two separate LinearInterpolator instances, equal only because equals compares
        // interpolator classes.
        AnimationTiming linear = new AnimationTiming();
        linear.interpolator = new android.view.animation.LinearInterpolator();
        AnimationTiming alsoLinear = new AnimationTiming();
        alsoLinear.interpolator = new android.view.animation.LinearInterpolator();
        assertEquals(linear, alsoLinear);
        // hashCode must agree with equals, which holds because it hashes the class too.
        assertEquals(linear.hashCode(), alsoLinear.hashCode());
        alsoLinear.interpolator = AnimationUtils.DECELERATE_INTERPOLATOR;
        // Same timing numbers but a different interpolator class, so the two are not equal.
        assertFalse(linear.equals(alsoLinear));
    }

    @Test
    public void interpolationHelpersAtAndBetweenTheirEnds() {
        // With the range 0.2 to 0.6, a fraction of 0.1 is clamped to 0, 0.4 lies halfway and gives
        // 50, and 0.9 is clamped to 100.
        assertEquals(0f, AnimationUtils.interpolateClamped(0f, 100f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(50f, AnimationUtils.interpolateClamped(0f, 100f, 0.2f, 0.6f, 0.4f), 0.001f);
        assertEquals(100f, AnimationUtils.interpolateClamped(0f, 100f, 0.2f, 0.6f, 0.9f), 0f);
        assertEquals(10, AnimationUtils.lerpInt(10, 20, 0f));
        // Halfway from 0 to 3 is 1.5, expected as 2, so the int result is rounded, not truncated.
        assertEquals(2, AnimationUtils.lerpInt(0, 3, 0.5f));
        assertEquals(20, AnimationUtils.lerpInt(10, 20, 1f));
    }

    @Test
    public void overlayWrapsOnceWithItsStyle() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(context, attrs, 0, 0);
        // The wrapper's theme resource is exactly the overlay style.
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue value = new TypedValue();
        TypedValue base = new TypedValue();
        wrapped.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, base, true);
        // the dark overlay's background, not the light one of the context below it
        assertNotEquals(base.data, value.data);

        // Wrapping an already wrapped context returns it unchanged, so the overlay is applied only
        // once.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, attrs, 0, 0));
        // Without the attribute, the context comes back as it was.
        assertSame(context, ThemeOverlayHelper.wrapWithOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void layoutCallbackRunsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        AtomicInteger runs = new AtomicInteger();
        // The listener wraps the counter; two dispatched layouts must run it only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OnceLayoutListener(view, () -> runs.incrementAndGet()));
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, runs.get());
    }

    @Test
    public void threadSupplierGivesEachThreadItsOwnValue() throws Exception {
        // Code 0 supplies a ConcurrentLinkedQueue and code 1 supplies Boolean.FALSE; neither uses
        // the second argument, which is passed as null.
        assertTrue(new ThreadLocalSupplier(0, null).get() instanceof ConcurrentLinkedQueue);
        assertEquals(Boolean.FALSE, new ThreadLocalSupplier(1, null).get());

        // Code 2 supplies a Mac from the zr0 given, built here from HmacSHA256 and the key "key".
        ThreadLocalSupplier macs = new ThreadLocalSupplier(2,
                new zr0("HmacSHA256", new SecretKeySpec("key".getBytes("UTF-8"), "HmacSHA256")));
        Mac mac = (Mac) macs.get();
        byte[] digest = mac.doFinal("The quick brown fox jumps over the lazy dog".getBytes("UTF-8"));
        // The digest of the sample sentence is compared as 64 hex digits; %064x keeps leading
        // zeros that BigInteger would drop.
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                String.format("%064x", new BigInteger(1, digest)));
        // The same thread gets the same Mac back, so one is made per thread.
        assertSame(mac, macs.get());
        AtomicReference<Object> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(macs.get()));
        thread.start();
        thread.join();
        // Another thread gets its own instance, since a Mac keeps state between update and doFinal
        // calls.
        assertNotSame(mac, other.get());
    }

    @Test
    public void consentStatesAreAllEqual() {
        // A new instance equals the shared INSTANCE and hashes the same, so every ConsentState
        // counts as one value.
        assertEquals(ConsentState.INSTANCE, new ConsentState());
        assertEquals(ConsentState.INSTANCE.hashCode(), new ConsentState().hashCode());
        // Equality still checks the type, so a string is never equal.
        assertFalse(ConsentState.INSTANCE.equals("consent"));
    }
}
