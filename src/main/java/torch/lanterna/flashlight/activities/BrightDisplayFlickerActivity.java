/*
 * Runs a full-screen flicker screen at full window brightness. Each onResume clears flickering,
 * forces brightness to 1.0, applies the orientation preference and starts flickerTask on a new
 * thread. onPause sets flickering to true, releases keep-screen-on and hands brightness back to
 * the system. flickerTask is created once with this activity and reused by every thread that is
 * started.
 */
package torch.lanterna.flashlight.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import handlers.FlickerTask;
import handlers.ToolbarClickListener;

import settings.AppPrefs;

import torch.lanterna.flashlight.R;

public final class BrightDisplayFlickerActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set only by the lifecycle methods: false while resumed, true after onPause.
     */
    public boolean flickering;
    public final FlickerTask flickerTask = new FlickerTask(9, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bright_display_flicker);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().addFlags(1024); // fullscreen
        ((Toolbar) (findCachedView(R.id.brightDisplayFlicker_toolbar))).setNavigationOnClickListener(new ToolbarClickListener(3, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set before the window changes, so it is already true while the rest of onPause runs.
        this.flickering = true;
        getWindow().clearFlags(128); // keep screen on
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // No override: the system brightness applies again; onResume sets it back to 1.0, full
        // brightness.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    /**
     * Caches found views by id; ids that resolve to null are not cached and are looked up again on
     * the next call.
     */
    private View findCachedView(int id) {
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
    public final void onResume() {
        super.onResume();
        this.flickering = false;
        getWindow().addFlags(128); // keep screen on
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 is the highest window brightness and overrides the system level while this activity
        // is in front.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR; // 4;
        if (AppPrefs.getPreferences(this).prefs.getBoolean("force_portrait_mode", true)) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 1
        }
        setRequestedOrientation(screenOrientation);
        // A new Thread is started on every resume, each running the same flickerTask instance; any
        // exception from starting it is ignored.
        try {
            Thread thread = new Thread(this.flickerTask);
            thread.start();
        } catch (Exception unused) {
        }
    }
}
