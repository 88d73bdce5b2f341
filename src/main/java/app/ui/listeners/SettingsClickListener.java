/*
 * One listener class backs eight SettingsActivity rows, chosen by action code. Codes 0 and 1 flip
 * a switch and save its new state to preferences. Code 2 opens theme selection, 3 closes settings,
 * 4 and 5 open store pages through an ACTION_VIEW intent, and 6 opens the privacy screen. Any
 * other code shows the User Messaging Platform privacy options form.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.ump.UserMessagingPlatform;

import flashlight.ColorPreferences;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPrefs;

import torch.lanterna.flashlight.R;
import torch.lanterna.flashlight.activities.PrivacyActivity;
import torch.lanterna.flashlight.activities.SettingsActivity;
import torch.lanterna.flashlight.activities.ThemeActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        SettingsActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((SwitchCompat) this$0.findCachedView(R.id.settings_turn_flashlight_on)).toggle();
                ColorPreferences preferences = AppPrefs.getPreferences(this$0);
                boolean isChecked = ((SwitchCompat) this$0.findCachedView(R.id.settings_turn_flashlight_on)).isChecked();
                // apply writes asynchronously, so the click handler does not wait on disk.
                preferences.prefs.edit().putBoolean("turn_flashlight_on", isChecked).apply();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((SwitchCompat) this$0.findCachedView(R.id.settings_vibrator_reminder)).toggle();
                ColorPreferences preferences2 = AppPrefs.getPreferences(this$0);
                boolean isChecked2 = ((SwitchCompat) this$0.findCachedView(R.id.settings_vibrator_reminder)).isChecked();
                preferences2.prefs.edit().putBoolean("vibrator_reminder", isChecked2).apply();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(this$0.getApplicationContext(), ThemeActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    // resolveActivity returns null when no installed app can handle the link. In
                    // that case the click does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(this$0.getPackageManager()) != null) {
                        this$0.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // Any failure while building or launching the intent is dropped without
                    // logging. The next branch, by contrast, prints the stack trace.
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=torch.lanterna.flashlight"));
                    if (intent2.resolveActivity(this$0.getPackageManager()) != null) {
                        this$0.startActivity(intent2);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(this$0.getApplicationContext(), PrivacyActivity.class));
                return;
            // Codes 7 and above, and negative codes, reach this branch.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // AdFailureHandler ignores the dismissal result, and any exception from
                    // showing the form is swallowed, so the settings screen stays open either way.
                    UserMessagingPlatform.showPrivacyOptionsForm(this$0, new AdFailureHandler());
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
