/*
 * Shows a full-screen solid colour with a brightness slider, a colour-change button and an SOS
 * button. onCreate reads the saved colour from AppPrefs and paints it on two views. It then wires
 * click listeners that each get this activity and a small code per control, and seeds the slider
 * from the system brightness setting. onResume and onPause pair up so the screen is held on only
 * while the activity is in front, and onResume also applies the orientation preference.
 */
package torch.lanterna.flashlight.activities;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.listeners.BrightDisplayClickListener;
import app.ui.listeners.BrightnessSeekListener;

import torch.lanterna.flashlight.R;

import settings.AppPrefs;

public final class BrightDisplayActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks a view up once and keeps it in viewCache keyed by id; a null result is not stored, so
     * a missing id goes back to findViewById on every call.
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
        setContentView(R.layout.activity_bright_display);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().addFlags(1024); // fullscreen
        // The colour key falls back to -1 when nothing has been saved, and the same value is read
        // again for the holder layout on the next line.
        applyBackgroundColor(AppPrefs.getPreferences(this).prefs.getInt("bright_display_color", -1));
        ((RelativeLayout) findCachedView(R.id.bright_display_holder)).setBackgroundColor(AppPrefs.getPreferences(this).prefs.getInt("bright_display_color", -1));
        ((ImageView) findCachedView(R.id.bright_display_change_color)).setOnClickListener(new BrightDisplayClickListener(this, 0));
        ((ImageView) findCachedView(R.id.bright_display_sos)).setOnClickListener(new BrightDisplayClickListener(this, 1));
        ((Toolbar) findCachedView(R.id.brightDisplay_toolbar)).setNavigationOnClickListener(new BrightDisplayClickListener(this, 2));
        ((SeekBar) findViewById(R.id.brightnessSeekBar)).setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        int systemBrightness;
        try {
            // Reads the system brightness from Settings.System; a missing setting is rethrown
            // unchecked, so onCreate fails instead of carrying on with no value.
            systemBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            throw sneakyThrow(e);
        }
        ((SeekBar) findCachedView(R.id.brightnessSeekBar)).setProgress(systemBrightness / 2);
    }

    /**
     * Sets a new ColorDrawable on the root FrameLayout on each call, so it can be called again
     * whenever the colour changes.
     */
    public final void applyBackgroundColor(int color) {

        FrameLayout rootLayout = (FrameLayout) findCachedView(R.id.bright_display);
        rootLayout.setBackground(new ColorDrawable(color));
    }

    @Override
    public final void onPause() {
        super.onPause();
        getWindow().clearFlags(128); // keep screen on
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(128); // keep screen on
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR; // 4;
        // Portrait is forced unless the preference has been stored as false, since the default
        // here is true.
        if (AppPrefs.getPreferences(this).prefs.getBoolean("force_portrait_mode", true)) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 1
        }
        setRequestedOrientation(screenOrientation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so a checked exception passes through as T; the method never
        // returns normally.
        throw (T) throwable;
    }
}
