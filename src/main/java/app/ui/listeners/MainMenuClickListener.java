/*
 * One listener class drives seven MainActivity controls, chosen by action code. Each branch first
 * gives a 50 ms vibration if the vibrator reminder preference is on, and swallows any exception
 * from reading the preference or vibrating. It then acts: codes 0 and 1 call selectMode with false
 * and true, 2 opens the candle screen, 3 opens settings, 4 opens the compass, 5 toggles the
 * flashlight controller, and any other code opens the bright display screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import flashlight.FlashlightController;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPrefs;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;
import torch.lanterna.flashlight.activities.CandleActivity;
import torch.lanterna.flashlight.activities.CompassActivity;
import torch.lanterna.flashlight.activities.MainActivity;
import torch.lanterna.flashlight.activities.SettingsActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    /**
     * Supplied by the activity. It must be non-null, because every branch checks it before doing
     * anything else.
     */
    public final Vibrator vibrator;

    public MainMenuClickListener(MainActivity activity, Vibrator vibrator, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        Vibrator vibrator = this.vibrator;
        MainActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                // Feedback is best effort: a failure while reading preferences or vibrating is
                // caught, so the click action below still runs.
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        // vibrate(long) takes milliseconds, so this is a 50 ms pulse.
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused) {
                }
                this$0.selectMode(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused2) {
                }
                this$0.selectMode(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused3) {
                }
                // Only this launch is wrapped in a try, so a failure to start CandleActivity is
                // dropped silently. The other screen launches let exceptions propagate.
                try {
                    this$0.startActivity(new Intent(this$0.getApplicationContext(), CandleActivity.class));
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused5) {
                }
                this$0.startActivity(new Intent(this$0.getApplicationContext(), SettingsActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused6) {
                }
                this$0.startActivity(new Intent(this$0.getApplicationContext(), CompassActivity.class));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused7) {
                }
                // The controller field may be null. checkNotNull then throws instead of skipping
                // the toggle silently.
                FlashlightController flashlightController = this$0.flashlightController;
                Intrinsics.checkNotNull(flashlightController);
                flashlightController.toggle();
                return;
            // Any code other than 0 to 5 opens BrightDisplayActivity.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(vibrator, "$vibrator");
                try {
                    if (AppPrefs.getPreferences(this$0).isVibratorReminderEnabled()) {
                        vibrator.vibrate(50);
                    }
                } catch (Exception unused8) {
                }
                this$0.startActivity(new Intent(this$0.getApplicationContext(), BrightDisplayActivity.class));
                return;
        }
    }
}
