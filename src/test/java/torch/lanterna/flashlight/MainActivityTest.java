/*
 * Robolectric tests that open MainActivity, press its buttons and seek bar, and check the outcome
 * through the shadow camera manager, the stored preferences, toasts and views. Each test starts
 * from TestState.reset(), because FlashlightController's static flags and the event bus outlive a
 * single test. Tests that need a torch add camera "0" before the activity opens. Most then idle
 * the main looper before asserting, while the blink test waits in real time for torch switches.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torch.lanterna.flashlight.TestState.idle;
import static torch.lanterna.flashlight.TestState.torchOn;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import flashlight.FlashlightController;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import torch.lanterna.flashlight.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The preferences file the tests expect the app to use; each test gets a new Robolectric
     * application, so values written here do not reach later tests.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Runs create, start and resume and returns a new activity on every call, so a second call
     * stands for reopening the screen.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void torchButtonSwitchesTheFlashAndShowsIt() {
        // Without this camera the torch tap gives the camera error toast instead, as
        // deviceWithoutCameraShowsCameraError checks.
        TestState.addCamera();
        MainActivity activity = open();
        Button torch = activity.findViewById(R.id.main_torch);

        torch.performClick();
        // The assertions come after idle() so that whatever the click posted to the paused main
        // looper has run.
        idle();
        assertTrue(torchOn());
        assertTrue(torch.isSelected());
        assertEquals(activity.getString(R.string.torch_on), torch.getText().toString());

        // The second click must undo all three: torch mode, selected state and the torch_on label.
        torch.performClick();
        idle();
        assertFalse(torchOn());
        assertFalse(torch.isSelected());
        assertEquals(activity.getString(R.string.torch_off), torch.getText().toString());
    }

    @Test
    public void stroboscopeAndSosBlinkUntilTappedAgain() throws Exception {
        TestState.addCamera();
        AtomicInteger switches = new AtomicInteger();
        // Every torch change, on or off, bumps the count, so three switches mean at least on, off,
        // on.
        TestState.cameraManager().registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                switches.incrementAndGet();
            }
        }, null);
        MainActivity activity = open();
        // A 20 ms period keeps three switches well inside the 5 s wait below.
        activity.flashlightController.strobeFrequency = 20;

        for (int button : new int[] {R.id.main_stroboscope, R.id.main_sos}) {
            switches.set(0);
            activity.findViewById(button).performClick();
            assertTrue(activity.findViewById(button).isSelected());
            // One deadline covers both waits for this button: first for three switches, then for
            // the running flags to clear.
            long deadline = System.currentTimeMillis() + 5000;
            while (switches.get() < 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            assertTrue(switches.get() >= 3);
            assertTrue(button == R.id.main_sos ? FlashlightController.isSosRunning : FlashlightController.isStroboRunning);

            activity.findViewById(button).performClick();
            assertFalse(activity.findViewById(button).isSelected());
            // Stopping is not immediate, so the test waits for both flags to drop before checking
            // that the torch was left off.
            while ((FlashlightController.isStroboRunning || FlashlightController.isSosRunning)
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            assertFalse(FlashlightController.isStroboRunning || FlashlightController.isSosRunning);
            assertFalse(torchOn());
        }
    }

    @Test
    public void speedBarStoresTheBlinkPeriod() {
        MainActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.stroboscope_bar)).setProgress(490);
        // max 990 less the position, plus the 10 ms offset
        assertEquals(510L, activity.flashlightController.strobeFrequency);
        // The stored period survives a reopen: the new activity shows 990 − 510 + 10 = 490 on the
        // bar and uses 510.
        assertEquals(510L, prefs.getLong("stroboscope_frequency", 0));

        MainActivity reopened = open();
        assertEquals(490, ((SeekBar) reopened.findViewById(R.id.stroboscope_bar)).getProgress());
        assertEquals(510L, reopened.flashlightController.strobeFrequency);
    }

    @Test
    public void deviceWithoutCameraShowsCameraError() {
        // No camera is added, so the torch tap is expected to toast camera_error.
        MainActivity activity = open();
        activity.findViewById(R.id.main_torch).performClick();
        assertEquals(activity.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
    }

    /** The legacy camera while another app holds it. */
    @Implements(Camera.class)
    public static final class BusyCamera {
        /**
         * Every Camera.open() call throws under this shadow, so the legacy path fails at its first
         * step.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void legacyStrobeWithABusyCameraShowsTheErrorAndEnds() {
        MainActivity activity = open();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 23 so the strobe task takes the legacy Camera path that BusyCamera
        // breaks; the finally puts it back, since the static field would otherwise carry into
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            FlashlightController.isStroboSOS = false;
            // Run directly on the test thread, so the cleared flag and the toast are in place when
            // run() returns.
            activity.flashlightController.strobeTask.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(FlashlightController.isStroboRunning);
        assertEquals(activity.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void torchTurnsOnAtStartWhenSetAndOffWhenTheScreenCloses() {
        TestState.addCamera();
        // commit() writes synchronously, so the activity built next already reads true.
        prefs.edit().putBoolean("turn_flashlight_on", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(torchOn());
        assertTrue(controller.get().findViewById(R.id.main_torch).isSelected());

        // No idle() follows destroy(), so the torch must be off by the time destroy() returns.
        controller.destroy();
        assertFalse(torchOn());
    }

    @Test
    public void bannerLoadsOnceAfterConsent() {
        MainActivity activity = open();
        FrameLayout banner = activity.findViewById(R.id.main_banner);
        // One layout pass is dispatched by hand; requestConsentInfoUpdate runs its callback at
        // once, so exactly one AdView child is expected.
        banner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
