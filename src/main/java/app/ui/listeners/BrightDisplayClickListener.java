/*
 * One listener class serves three BrightDisplayActivity buttons, chosen by the action code given
 * at construction. Code 0 opens a color picker seeded with the saved color, code 1 starts the
 * flicker screen, and any other code closes the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.fenlario.ColorPickerDialog;

import callbacks.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPrefs;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;
import torch.lanterna.flashlight.activities.BrightDisplayFlickerActivity;

public final class BrightDisplayClickListener implements View.OnClickListener {
    public final int action;
    public final BrightDisplayActivity activity;

    public BrightDisplayClickListener(BrightDisplayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        BrightDisplayActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The picker starts from the stored color, which defaults to -1.
                // BrightColorCallback receives its result and either saves the color or restores
                // the stored one.
                new ColorPickerDialog(this$0, AppPrefs.getPreferences(this$0).prefs.getInt("bright_display_color", -1), new FunctionAdapter(2, this$0), new BrightColorCallback(this$0));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(this$0.getApplicationContext(), BrightDisplayFlickerActivity.class));
                return;
            // Every code other than 0 and 1 lands here, so an unexpected code finishes the
            // activity instead of being ignored.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
        }
    }
}
