/*
 * A Runnable meant for a background thread. For code 9 it alternates the activity's content
 * background between white and black every 100 ms. Any other code returns at once.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import torch.lanterna.flashlight.activities.BrightDisplayFlickerActivity;

/**
 * A task picked by its code. Code 9 flickers a BrightDisplayFlickerActivity's screen between
 * light and dark until its flickering flag turns true.
 */
public final class FlickerTask implements Runnable {
    private static final long FLICKER_PHASE_MS = 100L;
    public final int code;
    public final Object target;

    public FlickerTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        if (code != 9) {
            return;
        }
        BrightDisplayFlickerActivity activity = (BrightDisplayFlickerActivity) target;
        View content = activity.findViewById(android.R.id.content);
        boolean light = false;
        // The flag is read before each phase, so a change is noticed within one 100 ms sleep; if
        // it is already true, nothing is painted.
        while (!activity.flickering) {
            light = !light;
            int color = light ? Color.WHITE : Color.BLACK;
            // Views must be changed on the UI thread; color is a new local on each pass, so each
            // posted change keeps its own value.
            activity.runOnUiThread(() -> content.setBackgroundColor(color));
            try {
                Thread.sleep(FLICKER_PHASE_MS);
            } catch (InterruptedException e) {
                // Interrupting the thread also ends the loop.
                return;
            }
        }
    }
}
