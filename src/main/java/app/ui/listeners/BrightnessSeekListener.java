/*
 * Maps the seek bar position onto the activity's window brightness while it moves. The touch start
 * and stop events need no handling.
 */
package app.ui.listeners;

import android.view.WindowManager;
import android.widget.SeekBar;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BrightDisplayActivity activity;

    public BrightnessSeekListener(BrightDisplayActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BrightDisplayActivity brightDisplayActivity = this.activity;
        WindowManager.LayoutParams layoutParams = brightDisplayActivity.getWindow().getAttributes();
        // Progress is divided by 100, so progress 50 gives 0.5f and progress 100 gives 1.0f.
        layoutParams.screenBrightness = ((float) progress) / 100.0f;
        // Changing the returned LayoutParams has no effect until setAttributes pushes them back to
        // the window.
        brightDisplayActivity.getWindow().setAttributes(layoutParams);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
