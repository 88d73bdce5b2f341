/*
 * Runnable that either reports the torch as on (mode 0) or runs the blocking strobe/SOS blink loop
 * (any other mode) for a FlashlightController. The loop coordinates only through the controller's
 * static flags. It claims isStroboRunning or isSosRunning, blinks until stopRequested becomes
 * true, then clears its flag, and turns on the steady torch if startTorch was called meanwhile. On
 * API 24 and above it switches the flash through TorchController; below that it drives the legacy
 * Camera with two prepared parameter sets and a preview texture. Because it sleeps between phases,
 * it holds the thread that runs it until a stop is requested.
 */
package flashlight;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import java.io.IOException;

public final class StroboscopeTask implements Runnable {
    public final int mode;
    public final FlashlightController owner;

    public StroboscopeTask(FlashlightController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Number number;
        int nextIndex;
        int mode = this.mode;
        FlashlightController flashlightController = this.owner;
        // Position in SOS_PATTERN for the legacy path; it advances only in SOS mode.
        int legacyIndex = 0;
        switch (mode) {
            case 0:
                // Mode 0 is the short task that startTorch posts to the main looper.
                flashlightController.notifyState(true);
                return;
            default:
                // Returns at once if a strobe loop is already running. If an SOS loop is running,
                // the check below fails and the method falls through to the final return, so at
                // most one loop runs at a time.
                if (FlashlightController.isStroboRunning) {
                    return;
                }
                if (!FlashlightController.isSosRunning) {
                    // startTorch and release leave the stop flag true. Without this reset the loop
                    // would exit before its first blink.
                    FlashlightController.stopRequested = false;
                    // The isStroboSOS value read here decides which running flag is claimed. The
                    // same field, read again after the loop, decides which flag is cleared.
                    if (FlashlightController.isStroboSOS) {
                        FlashlightController.isSosRunning = true;
                    } else {
                        FlashlightController.isStroboRunning = true;
                    }
                    // Blink until a stop is requested, following the SOS pattern or the fixed frequency.
                    if (Build.VERSION.SDK_INT >= 24) {
                        int patternIndex = 0;
                        // Each pass is one on phase followed by one off phase. In SOS mode
                        // patternIndex advances twice per pass, so the first pass uses entries 0
                        // and 1 (300 on, 300 off). In strobe mode a frequency of 500 gives 500 on
                        // and 500 off, one blink per second.
                        while (!FlashlightController.stopRequested) {
                            try {
                                FlashlightController.torchController.setTorchMode(FlashlightController.eventBus, true);
                                if (FlashlightController.isStroboSOS) {
                                    number =
                                            (Long)
                                                    FlashlightController.SOS_PATTERN.get(
                                                            patternIndex
                                                                    % FlashlightController
                                                                            .SOS_PATTERN.size());
                                    patternIndex++;
                                } else {
                                    number = flashlightController.strobeFrequency;
                                }
                                // A stop is noticed only after both sleeps of the current pass
                                // have finished. Stopping can therefore take up to two phases, for
                                // example 300 + 1000 ms at the end of the SOS pattern.
                                Thread.sleep(number.longValue());
                                FlashlightController.torchController.setTorchMode(FlashlightController.eventBus, false);
                                if (FlashlightController.isStroboSOS) {
                                    number =
                                            (Long)
                                                    FlashlightController.SOS_PATTERN.get(
                                                            patternIndex
                                                                    % FlashlightController
                                                                            .SOS_PATTERN.size());
                                    patternIndex++;
                                } else {
                                    number = flashlightController.strobeFrequency;
                                }
                                Thread.sleep(number.longValue());
                            } catch (Exception ignored) {
                                // Any exception, including an InterruptedException from sleep,
                                // ends the loop by setting the stop flag.
                                FlashlightController.stopRequested = true;
                            }
                        }
                    } else {
                        if (FlashlightController.camera == null) {
                            // openCamera posts the camera error itself if the camera cannot be
                            // opened.
                            FlashlightController.openCamera();
                        }
                        Camera camera = FlashlightController.camera;
                        // openCamera has posted the camera error; the flag set above is cleared so
                        // that later torch and strobe taps still work.
                        if (camera == null) {
                            if (FlashlightController.isStroboSOS) {
                                FlashlightController.isSosRunning = false;
                            } else {
                                FlashlightController.isStroboRunning = false;
                            }
                            return;
                        }
                        // Two parameter sets are prepared, one with flash mode torch and one with
                        // flash off, so that each phase needs only a single setParameters call.
                        Camera.Parameters parameters = camera.getParameters();
                        Camera camera2 = FlashlightController.camera;
                        Camera.Parameters parameters2 = camera2.getParameters();
                        parameters.setFlashMode("torch");
                        parameters2.setFlashMode("off");
                        // A preview target is attached before startPreview. An IOException from
                        // setPreviewTexture is ignored and the preview is started anyway.
                        SurfaceTexture surfaceTexture = new SurfaceTexture(1);
                        try {
                            Camera camera3 = FlashlightController.camera;
                            camera3.setPreviewTexture(surfaceTexture);
                        } catch (IOException ignored) {
                        }
                        Camera camera4 = FlashlightController.camera;
                        camera4.startPreview();
                        while (!FlashlightController.stopRequested) {
                            try {
                                Camera camera5 = FlashlightController.camera;
                                camera5.setParameters(parameters);
                                if (FlashlightController.isStroboSOS) {
                                    number =
                                            (Long)
                                                    FlashlightController.SOS_PATTERN.get(
                                                            legacyIndex
                                                                    % FlashlightController
                                                                            .SOS_PATTERN.size());
                                    legacyIndex++;
                                } else {
                                    number = flashlightController.strobeFrequency;
                                }
                                Thread.sleep(number.longValue());
                                Camera camera6 = FlashlightController.camera;
                                camera6.setParameters(parameters2);
                                if (FlashlightController.isStroboSOS) {
                                    number =
                                            (Long)
                                                    FlashlightController.SOS_PATTERN.get(
                                                            legacyIndex
                                                                    % FlashlightController
                                                                            .SOS_PATTERN.size());
                                    // In SOS mode the index advances once per phase, twice per
                                    // pass, matching the API 24 loop. In strobe mode it stays
                                    // where it is because the pattern is not used.
                                    nextIndex = legacyIndex + 1;
                                } else {
                                    number = flashlightController.strobeFrequency;
                                    nextIndex = legacyIndex;
                                }
                                legacyIndex = nextIndex;
                                Thread.sleep(number.longValue());
                            } catch (Exception ignored) {
                                FlashlightController.stopRequested = true;
                            }
                        }
                        // After the loop the flash is set to off. The camera is released and
                        // cleared unless a steady torch is pending on the legacy path, in which
                        // case startTorch reuses the open camera. When useCamera2Api is true,
                        // startTorch uses TorchController instead, so the camera is always
                        // released.
                        try {
                            Camera camera7 = FlashlightController.camera;
                            if (camera7 != null) {
                                camera7.setParameters(parameters2);
                                if (!FlashlightController.pendingTorchOn
                                        || FlashlightController.useCamera2Api) {
                                    Camera camera8 = FlashlightController.camera;
                                    camera8.release();
                                    FlashlightController.camera = null;
                                }
                            }
                        } catch (RuntimeException ignored) {
                        }
                        // A camera kept for startTorch still previews into the texture.
                        if (FlashlightController.camera == null) {
                            // The texture is released only when the camera was closed.
                            surfaceTexture.release();
                        }
                    }
                    // The claimed running flag has to be cleared before startTorch is called.
                    // Otherwise startTorch would see a loop still running and only set
                    // pendingTorchOn again.
                    FlashlightController.stopRequested = false;
                    if (FlashlightController.isStroboSOS) {
                        FlashlightController.isSosRunning = false;
                    } else {
                        FlashlightController.isStroboRunning = false;
                    }
                    if (FlashlightController.pendingTorchOn) {
                        // startTorch sets the stop flag again and posts the mode-0 task that
                        // reports the torch as on. pendingTorchOn is cleared afterwards so the
                        // request is carried out only once.
                        flashlightController.startTorch();
                        FlashlightController.pendingTorchOn = false;
                        return;
                    }
                }
                return;
        }
    }
}
