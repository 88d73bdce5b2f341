/*
 * Builds the settings screen in one of four layouts, picked by the flashlight theme in AppPrefs,
 * and wires each row to SettingsClickListener with a code per row. onCreate sets the layout,
 * colours the system bars below SDK 35, and attaches the toolbar and link rows. It shows the
 * privacy options row only when the consent information marks it as required. onResume refreshes
 * the two switches from stored preferences and attaches their row listeners again, so values
 * changed elsewhere show when the user comes back.
 */
package torch.lanterna.flashlight.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ui.listeners.SettingsClickListener;

import torch.lanterna.flashlight.R;

import settings.AppPrefs;

public final class SettingsActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Views are cached by id after the first successful findViewById. Because setContentView runs
     * before any lookup, the cache only ever holds views from the chosen theme layout.
     */
    public final View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int backgroundColor;
        // getFlashlightTheme may be read up to three times. Values 2, 3 and 4 each select their
        // own layout and colour, and any other value, 1 included, falls through to the default
        // layout.
        if (AppPrefs.getPreferences(this).getFlashlightTheme() == 2) {
            setContentView(R.layout.activity_settings_theme2);
            // Status and navigation bar colours match the theme background only below SDK 35.
            if (Build.VERSION.SDK_INT < 35) {
                backgroundColor = R.color.theme2_background_color;
                getWindow().setStatusBarColor(ContextCompat.getColor(this, backgroundColor));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, backgroundColor));
            }
        } else if (AppPrefs.getPreferences(this).getFlashlightTheme() == 3) {
            setContentView(R.layout.activity_settings_theme3);
            if (Build.VERSION.SDK_INT < 35) {
                backgroundColor = R.color.theme3_background_color;
                getWindow().setStatusBarColor(ContextCompat.getColor(this, backgroundColor));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, backgroundColor));
            }
        } else if (AppPrefs.getPreferences(this).getFlashlightTheme() == 4) {
            setContentView(R.layout.activity_settings_theme4);
            if (Build.VERSION.SDK_INT < 35) {
                backgroundColor = R.color.theme4_background_color;
                getWindow().setStatusBarColor(ContextCompat.getColor(this, backgroundColor));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, backgroundColor));
            }
        } else {
            setContentView(R.layout.activity_settings);
            if (Build.VERSION.SDK_INT < 35) {
                backgroundColor = R.color.theme1_background_color;
                getWindow().setStatusBarColor(ContextCompat.getColor(this, backgroundColor));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, backgroundColor));
            }
        }
        ((Toolbar) findCachedView(R.id.settings_toolbar)).setNavigationOnClickListener(new SettingsClickListener(this, 3));
        ((RelativeLayout) findCachedView(R.id.settings_more_app_holder)).setOnClickListener(new SettingsClickListener(this, 4));
        ((RelativeLayout) findCachedView(R.id.settings_rating_holder)).setOnClickListener(new SettingsClickListener(this, 5));
        ((RelativeLayout) findCachedView(R.id.settings_privacy_holder)).setOnClickListener(new SettingsClickListener(this, 6));
        ((RelativeLayout) findCachedView(R.id.settings_privacy_options_holder)).setOnClickListener(new SettingsClickListener(this, 7));
        // The consent lookup sits in a try block; if it throws, the row keeps whatever visibility
        // the layout gives it.
        try {
            // the privacy options entry is shown only when the consent SDK requires it
            if (UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                RelativeLayout settings_privacy_options_holder = (RelativeLayout) findCachedView(R.id.settings_privacy_options_holder);
                // 0 is View.VISIBLE, so the row is shown.
                settings_privacy_options_holder.setVisibility(0);
            } else {
                RelativeLayout settings_privacy_options_holder2 = (RelativeLayout) findCachedView(R.id.settings_privacy_options_holder);
                // 8 is View.GONE, so the hidden row takes no space either.
                settings_privacy_options_holder2.setVisibility(8);
            }
        } catch (Exception _unused) {
        }
    }

    @Override
    public final void onResume() {
        // After super.onResume, both switches are read again from AppPrefs and their row listeners
        // set again, with new listener objects replacing the earlier ones on each resume.
        super.onResume();

        ((SwitchCompat) findCachedView(R.id.settings_vibrator_reminder)).setChecked(AppPrefs.getPreferences(this).isVibratorReminderEnabled());
        ((RelativeLayout) findCachedView(R.id.settings_vibrator_reminder_holder)).setOnClickListener(new SettingsClickListener(this, 1));

        ((SwitchCompat) findCachedView(R.id.settings_turn_flashlight_on)).setChecked(AppPrefs.getPreferences(this).prefs.getBoolean("turn_flashlight_on", false));
        ((RelativeLayout) findCachedView(R.id.settings_turn_flashlight_on_holder)).setOnClickListener(new SettingsClickListener(this, 0));

        ((RelativeLayout) findCachedView(R.id.settings_flashlight_theme_holder)).setOnClickListener(new SettingsClickListener(this, 2));

        // Asks the system to rebuild the options menu so it matches the refreshed state.
        invalidateOptionsMenu();
    }
}
