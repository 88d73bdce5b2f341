/*
 * Turns the torch on or off through CameraManager, reporting failures on a MessageBus instead of
 * throwing.
 */
package flashlight;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import bus.MessageBus;

import messages.CodedMessage;

/**
 * The torch on API 23 and later, through the camera service's torch mode.
 */
public final class TorchController {
    public final Context context;

    public TorchController(Context context) {
        // Only the application context is kept, so holding this controller does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Switches the first camera's torch. No camera, or a camera failure, posts CodedMessage(14).
     */
    public final void setTorchMode(MessageBus bus, boolean enabled) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Always the first listed id. With an empty id list, [0] throws, and the catch treats
            // that like any other failure.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], enabled);
        } catch (Exception e) {
            bus.post(new CodedMessage(14));
        }
    }
}
