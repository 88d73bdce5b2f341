/*
 * Switches the camera flash on and off, using TorchController on API 23 and above and the legacy
 * Camera API below that, and hands blinking over to StroboscopeTask. Nearly all state is static,
 * shared by every instance and by StroboscopeTask: the torch flag, the open camera, the stop flag
 * and the strobe and SOS running flags. Torch changes are posted on the shared MessageBus as
 * TorchStateEvent and are also broadcast to home-screen widgets when any exist. While a strobe or
 * SOS loop runs, startTorch only records a pending request, which the loop carries out when it
 * ends.
 */
package flashlight;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;

import arrays.ArrayCollection;
import bus.MessageBus;
import events.StopStroboscopeEvent;
import events.TorchStateEvent;
import extensions.ContextExtensions;
import messages.CodedMessage;
import settings.AppPrefs;

import torch.lanterna.flashlight.R;
import torch.lanterna.flashlight.helpers.MyWidgetProvider;

public final class FlashlightController {
    public static boolean isTorchOn;
    public static Camera camera;
    public static Camera.Parameters cameraParameters;
    public static MessageBus eventBus;
    public static boolean useCamera2Api;
    public static boolean pendingTorchOn;
    public static boolean isStroboSOS;
    public static TorchController torchController;
    /**
     * The three volatile flags make a write on one thread visible to whichever thread runs the
     * StroboscopeTask loop.
     */
    public static volatile boolean stopRequested;
    public static volatile boolean isStroboRunning;
    public static volatile boolean isSosRunning;
    /**
     * Eighteen durations in milliseconds, consumed alternately as on-times (even indices) and
     * off-times (odd indices). The on-times are 300 at indices 0, 2 and 4, 500 at 6, 8 and 10, and
     * 300 at 12, 14 and 16, and the final 1000 is the pause before the pattern repeats. The even
     * length keeps the on/off alternation aligned across repeats.
     */
    public static final ArrayList SOS_PATTERN;
    public final StroboscopeTask strobeTask;
    public final Context context;
    /**
     * Despite the name, this is the length in milliseconds of each on phase and each off phase. A
     * value of 1000 gives one second on and one second off, so larger values blink more slowly.
     */
    public long strobeFrequency;

    static {
        Long[] elements =
                new Long[] {300L, 300L, 300L, 300L, 300L, 300L, 500L, 300L, 500L, 300L, 500L, 300L, 300L, 300L, 300L, 300L, 300L, 1000L};
        SOS_PATTERN = new ArrayList(new ArrayCollection(elements));
    }

    /**
     * Only an instance created while the static eventBus is still null registers itself. release
     * unregisters the instance but leaves eventBus set.
     */
    public FlashlightController(Context context) {
        this.context = context;
        this.strobeFrequency = 1000L;
        useCamera2Api = Build.VERSION.SDK_INT >= 23;
        if (eventBus == null) {
            MessageBus defaultBus = AppConstants.EVENT_BUS;
            eventBus = defaultBus;
            defaultBus.register(this);
        }
        // initCamera runs before the preference read. The preference read uses the same 1000 ms
        // default that the field was given above.
        initCamera();
        SharedPreferences sharedPreferences = AppPrefs.getPreferences(context).prefs;
        this.strobeFrequency = sharedPreferences.getLong("stroboscope_frequency", 1000L);
        // The mode-1 task is the blink loop; it is only created here, not started.
        this.strobeTask = new StroboscopeTask(this, 1);
    }

    /**
     * Any failure, including Camera.open() returning null when no back-facing camera exists, is
     * reported by posting CodedMessage(14). This requires eventBus to be set already, since the
     * catch block dereferences it.
     */
    public static void openCamera() {
        try {
            camera = Camera.open();
            Camera camera2 = camera;
            Camera.Parameters parameters = camera2.getParameters();
            cameraParameters = parameters;
            parameters.setFlashMode("off");
            Camera camera3 = camera;
            camera3.setParameters(cameraParameters);
        } catch (Exception e) {
            MessageBus bus = eventBus;
            bus.post(new CodedMessage(14));
        }
    }

    /**
     * The flag ends a running blink loop after its current on/off cycle.
     */
    public static void requestStop() {
        stopRequested = true;
        MessageBus bus = eventBus;
        bus.post(new StopStroboscopeEvent());
    }

    /**
     * Does nothing while a strobe or SOS loop runs. On the legacy path with no open camera it also
     * returns without notifying anyone. notifyState(false) runs before release, so isTorchOn is
     * already false and release does not call back into stopTorch.
     */
    public final void stopTorch() {
        if (!isStroboRunning && !isSosRunning) {
            if (useCamera2Api) {
                torchController.setTorchMode(eventBus, false);
            } else if (camera != null && cameraParameters != null) {
                Camera.Parameters parameters = cameraParameters;
                parameters.setFlashMode("off");
                Camera camera2 = camera;
                camera2.setParameters(cameraParameters);
            } else {
                return;
            }
            notifyState(false);
            release();
        }
    }

    public final void startTorch() {
        // Setting the stop flag ends any running loop. If a loop is running, the branch below is
        // skipped and pendingTorchOn is set instead; the loop then exits, clears its running flag
        // and calls startTorch again, which turns the torch on.
        stopRequested = true;
        if (!isStroboRunning && !isSosRunning) {
            if (useCamera2Api) {
                torchController.setTorchMode(eventBus, true);
            } else if (camera == null || cameraParameters == null) {
                return;
            } else {
                Camera.Parameters parameters = cameraParameters;
                parameters.setFlashMode("torch");
                Camera camera2 = camera;
                camera2.setParameters(cameraParameters);
                Camera camera3 = camera;
                camera3.startPreview();
            }
            // notifyState(true) is posted to the main looper, so the state event and the widget
            // broadcast run on the main thread even when startTorch is called from the loop's
            // thread.
            StroboscopeTask stroboscopeTask = new StroboscopeTask(this, 0);
            Context context = this.context;
            new Handler(context.getMainLooper()).post(stroboscopeTask);
            return;
        }
        pendingTorchOn = true;
    }

    /**
     * On API 23 and above this only makes sure one shared TorchController exists. Below that it
     * opens the legacy camera if none is open.
     */
    public final void initCamera() {
        if (useCamera2Api) {
            if (torchController == null) {
                torchController = new TorchController(this.context);
                return;
            }
            return;
        }
        if (!useCamera2Api && camera == null) {
            openCamera();
        }
    }

    /**
     * Turns the torch off if it is on, then closes the legacy camera and unregisters this
     * instance. It also sets the stop flag so that any blink loop ends.
     */
    public final void release() {
        if (isTorchOn) {
            stopTorch();
        }
        Camera camera2 = camera;
        if (camera2 != null) {
            camera2.release();
        }
        camera = null;
        MessageBus bus = eventBus;
        if (bus != null) {
            bus.unregister(this);
        }
        isTorchOn = false;
        stopRequested = true;
    }

    public final void notifyState(boolean enabled) {
        isTorchOn = enabled;
        MessageBus bus = eventBus;
        bus.post(new TorchStateEvent(enabled));
        Context context = this.context;
        // The broadcast is sent only when at least one MyWidgetProvider widget is placed.
        int[] appWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), MyWidgetProvider.class));
        if (!(appWidgetIds.length == 0)) {
            Intent intent = new Intent(context.getApplicationContext(), MyWidgetProvider.class);
            intent.setAction("toggle_widget_ui");
            intent.putExtra("is_enabled", enabled);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The flag is flipped before acting and decides which branch runs. On the API 23+ path camera
     * is always null, so initCamera runs on every toggle but only ensures a TorchController
     * exists.
     */
    public final void toggle() {
        isTorchOn = !isTorchOn;
        if (camera == null) {
            initCamera();
        }
        if (isTorchOn) {
            startTorch();
        } else {
            stopTorch();
        }
    }

    /**
     * Only below API 24 does it try to open the legacy camera; if that fails it shows a toast and
     * returns false. On API 24 and above it returns true without checking anything.
     */
    public final boolean checkCameraAvailable() {
        if (Build.VERSION.SDK_INT < 24 && camera == null) {
            openCamera();
            if (camera == null) {
                ContextExtensions.showToast(this.context, R.string.camera_error);
                return false;
            }
            return true;
        }
        return true;
    }
}
