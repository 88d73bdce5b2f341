/*
 * Plays a candle video full screen at maximum window brightness. onCreate hides the action bar,
 * colours the system bars black below SDK 35, and wires CandleClickListener to the toolbar, the
 * video and a candle image with codes 0, 1 and 2. onResume raises brightness, holds the screen on,
 * applies the orientation preference and starts the video through startVideo. onPause releases
 * both the keep-screen-on flag and the brightness override.
 */
package torch.lanterna.flashlight.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.listeners.CandleClickListener;
import app.ui.listeners.LoopingPlayerListener;

import torch.lanterna.flashlight.R;

import settings.AppPrefs;

public final class CandleActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public VideoView videoView;

    /**
     * Same view cache as the other screens: a hit returns the stored view, and a miss calls
     * findViewById and stores only a non-null result.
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
    public final void onPause() {
        super.onPause();
        getWindow().clearFlags(128); // keep screen on
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // No override: the system brightness applies again; onResume sets it back to 1.0.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(128); // keep screen on
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 overrides the system level with full window brightness until onPause clears it.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR; // 4;
        if (AppPrefs.getPreferences(this).prefs.getBoolean("force_portrait_mode", true)) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 1
        }
        setRequestedOrientation(screenOrientation);
        // Errors from startVideo, such as a missing VideoView, are swallowed so that resuming
        // still succeeds.
        try {
            startVideo();
        } catch (Exception unused) {
        }
    }

    /**
     * Called on every onResume: looks the VideoView up again, sets the source, starts playback,
     * removes any media controller and attaches LoopingPlayerListener for completion.
     */
    public final void startVideo() {
        videoView = (VideoView) findViewById(R.id.candle_videoView);
        // The URI is built from the package name and a fixed numeric resource path.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689472"));
        VideoView videoView2 = this.videoView;
        videoView2.start();
        VideoView videoView3 = this.videoView;
        videoView3.setMediaController(null);
        VideoView videoView4 = this.videoView;
        videoView4.setOnCompletionListener(new LoopingPlayerListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Bar colours are set only below SDK 35; on 35 and above the window keeps its default bar
        // handling.
        if (Build.VERSION.SDK_INT < 35) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ((Toolbar) findCachedView(R.id.candle_toolbar)).setNavigationOnClickListener(new CandleClickListener(this, 0));
        // The VideoView is found directly, not through the cache, and both it and the image are
        // null-checked, so a layout without them just skips their listeners.
        this.videoView = (VideoView) findViewById(R.id.candle_videoView);
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.setOnClickListener(new CandleClickListener(this, 1));
        }
        ImageView candle_imageView = (ImageView) findViewById(R.id.candle_imageView);
        if (candle_imageView != null) {
            candle_imageView.setOnClickListener(new CandleClickListener(this, 2));
        }
    }

}
