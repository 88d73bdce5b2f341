/*
 * Tests call reset() first, add camera "0" when they need a torch, and read its torch mode with
 * torchOn() once idle() has run the main looper. The helpers reach the one application Robolectric
 * gives the test, and consent() the single object UserMessagingPlatform keeps, so changes made
 * through them are seen by the activities under test.
 */
package torch.lanterna.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import flashlight.AppConstants;
import flashlight.FlashlightController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Test helpers: the app's static state cleared as a new process has it, and the device's parts. */
final class TestState {
    static void reset() {
        // Cleared with the controller's static fields, which would otherwise keep subscribers,
        // references and flags from earlier tests.
        AppConstants.EVENT_BUS.subscribers.clear();
        FlashlightController.eventBus = null;
        FlashlightController.torchController = null;
        FlashlightController.isTorchOn = false;
        FlashlightController.stopRequested = false;
        FlashlightController.isStroboRunning = false;
        FlashlightController.isSosRunning = false;
        FlashlightController.pendingTorchOn = false;
        // This object lives in a static field, so a REQUIRED set by one test would otherwise
        // persist into the next.
        consent().privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    static ConsentInformation consent() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
    }

    static CameraManager cameraManager() {
        return (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    /** A device camera "0" with a flash. */
    static void addCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Registered under "0", the same id torchOn() reads.
        shadowOf(cameraManager()).addCamera("0", characteristics);
    }

    static boolean torchOn() {
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    static void idle() {
        // Runs only what is queued on the main looper; work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a toolbar's navigation button. */
    static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Every ImageButton child is clicked, so a toolbar with more than its navigation
            // button would get those clicks too.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }

    /** The first view of a type in a view tree. */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth first, checking a view before its children; null when no view of the type is
        // found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
