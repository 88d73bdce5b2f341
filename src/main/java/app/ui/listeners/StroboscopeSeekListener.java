/*
 * Turns the stroboscope seek bar position into a strobe frequency value and passes it to the
 * activity's flashlight controller when one exists. It persists both that value and the raw
 * progress. A short vibration follows when the reminder preference is on.
 */
package app.ui.listeners;

import android.os.Vibrator;
import android.widget.SeekBar;

import flashlight.FlashlightController;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPrefs;

import torch.lanterna.flashlight.R;
import torch.lanterna.flashlight.activities.MainActivity;

public final class StroboscopeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final Vibrator vibrator;

    public StroboscopeSeekListener(MainActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        MainActivity mainActivity = this.activity;
        // The mapping is inverted, so higher progress gives a smaller value. With max 100,
        // progress 30 and strobeOffset 50, the frequency is 100 - 30 + 50 = 120. At full progress
        // the value equals strobeOffset.
        long frequency = (((SeekBar) mainActivity.findCachedView(R.id.stroboscope_bar)).getMax() - progress) + mainActivity.strobeOffset;
        FlashlightController flashlightController = mainActivity.flashlightController;
        // With no controller the value is not applied, but it is still saved below.
        if (flashlightController != null) {
            flashlightController.strobeFrequency = frequency;
        }
        AppPrefs.getPreferences(mainActivity).prefs.edit().putLong("stroboscope_frequency", frequency).apply();
        // The raw progress is stored alongside the derived frequency, because the frequency can
        // only be mapped back to a bar position using the bar's max and the offset.
        AppPrefs.getPreferences(mainActivity).prefs.edit().putInt("stroboscope_progress", progress).apply();
        try {
            if (AppPrefs.getPreferences(mainActivity).isVibratorReminderEnabled()) {
                // A 20 ms pulse. It fires on every progress change, including changes not made by
                // the user, because fromUser is never checked.
                this.vibrator.vibrate(20);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
