/*
 * One listener class handles ThemeActivity's choices by action code. Codes 0 to 3 store flashlight
 * theme 1 to 4, start MainActivity and close the theme screen; any other code only closes the
 * screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPrefs;

import torch.lanterna.flashlight.activities.MainActivity;
import torch.lanterna.flashlight.activities.ThemeActivity;

public final class ThemeClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeActivity activity;

    public ThemeClickListener(ThemeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        ThemeActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The stored theme number is the action code plus one. It is written before
                // MainActivity is started, and this screen finishes afterwards.
                AppPrefs.getPreferences(this$0).setFlashlightTheme(1);
                // The intent carries no flags, so a new MainActivity is started rather than an
                // existing one being brought forward.
                this$0.startActivity(new Intent(this$0.getApplicationContext(), MainActivity.class));
                this$0.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppPrefs.getPreferences(this$0).setFlashlightTheme(2);
                this$0.startActivity(new Intent(this$0.getApplicationContext(), MainActivity.class));
                this$0.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppPrefs.getPreferences(this$0).setFlashlightTheme(3);
                this$0.startActivity(new Intent(this$0.getApplicationContext(), MainActivity.class));
                this$0.finish();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppPrefs.getPreferences(this$0).setFlashlightTheme(4);
                this$0.startActivity(new Intent(this$0.getApplicationContext(), MainActivity.class));
                this$0.finish();
                return;
            // Any code other than 0 to 3 leaves the stored theme unchanged.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
        }
    }
}
