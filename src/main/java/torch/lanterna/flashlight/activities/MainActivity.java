/*
 * Sets up the launcher screen in onCreate. It themes the background, wires the menu buttons and
 * the stroboscope bar, creates the FlashlightController, subscribes to its shared event bus, and
 * starts consent gathering. Views are fetched through findCachedView, which fills viewCache on
 * first use. The bus calls the public one-argument handlers onTorchStateEvent,
 * onStopStroboscopeEvent and onCodedMessage, which push screen changes onto the UI thread.
 * onDestroy undoes the registration and releases the controller, pairing with onCreate.
 */
package torch.lanterna.flashlight.activities;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.GoogleMobileAdsConsentManager;

import app.ui.listeners.ConsentStepCallback;
import app.ui.listeners.MainLayoutListener;
import app.ui.listeners.MainMenuClickListener;
import app.ui.listeners.StroboscopeSeekListener;

import events.StopStroboscopeEvent;
import events.TorchStateEvent;

import extensions.ContextExtensions;

import flashlight.FlashlightController;

import messages.CodedMessage;

import settings.AppPrefs;

import torch.lanterna.flashlight.R;

/**
 * The launcher screen: the torch, the stroboscope and SOS with their speed bar, the other
 * screens, and the banner.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Button ids in the order of their MainMenuClickListener codes.
     */
    private static final int[] MENU_BUTTONS = {R.id.main_stroboscope, R.id.main_sos, R.id.main_candle,
            R.id.main_settings, R.id.main_compass, R.id.main_torch, R.id.main_bright_display};
    /**
     * Filled by findCachedView, keyed by view id.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The shortest blink phase in ms; the stroboscope bar adds its inverted position to it.
     */
    public final int strobeOffset = 10;
    /**
     * Starts false; being atomic, it can be tested and set in one step.
     */
    public final AtomicBoolean firstLayoutHandled = new AtomicBoolean(false);
    public FlashlightController flashlightController;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Caches views by id. Ids that are not found are not cached and return null.
     */
    public final View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // A null entry means the id is not cached yet, so a missing id is searched for again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Theme 2, 3 or 4 gets its own colour; any other value falls back to theme 1.
        int theme = AppPrefs.getPreferences(this).getFlashlightTheme();
        int backgroundColor = theme == 2 ? R.color.theme2_background_color
                : theme == 3 ? R.color.theme3_background_color
                : theme == 4 ? R.color.theme4_background_color : R.color.theme1_background_color;
        findCachedView(R.id.main_layout).setBackgroundColor(ContextCompat.getColor(this, backgroundColor));
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The loop index is the listener's code, so the order of MENU_BUTTONS decides each
        // button's action: main_stroboscope gets code 0 and main_bright_display gets code 6.
        for (int code = 0; code < MENU_BUTTONS.length; code++) {
            findCachedView(MENU_BUTTONS[code]).setOnClickListener(new MainMenuClickListener(this, vibrator, code));
        }
        // The bar is set back before its listener is attached, so restoring stores nothing.
        SeekBar stroboscopeBar = (SeekBar) findCachedView(R.id.stroboscope_bar);
        // With no stored value, the bar starts at 0.
        stroboscopeBar.setProgress(AppPrefs.getPreferences(this).prefs.getInt("stroboscope_progress", 0));
        stroboscopeBar.setOnSeekBarChangeListener(new StroboscopeSeekListener(this, vibrator));

        flashlightController = new FlashlightController(this);
        flashlightController.checkCameraAvailable();
        FlashlightController.eventBus.register(this);
        // Called after registering, so the button starts from the shared isTorchOn and later
        // changes arrive as TorchStateEvents.
        showTorchState(FlashlightController.isTorchOn);
        // When turn_flashlight_on is stored as true, the torch starts as soon as the screen is
        // created; the default is false.
        if (AppPrefs.getPreferences(this).prefs.getBoolean("turn_flashlight_on", false)) {
            flashlightController.startTorch();
        }

        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);
        googleMobileAdsConsentManager.gatherConsent(this, new ConsentStepCallback(this, 0));
        findCachedView(R.id.main_banner).getViewTreeObserver().addOnGlobalLayoutListener(new MainLayoutListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // eventBus is static, so a screen left registered would stay reachable and keep having its
        // handlers called after destruction.
        FlashlightController.eventBus.unregister(this);
        flashlightController.release();
    }

    /**
     * A tap while a loop runs stops it; otherwise the stroboscope, or SOS, starts on a new thread.
     */
    public final void selectMode(boolean sos) {
        // Either running loop counts. Tapping the stroboscope while SOS runs stops SOS instead of
        // switching, and a second tap starts the other mode.
        if (FlashlightController.isStroboRunning || FlashlightController.isSosRunning) {
            FlashlightController.requestStop();
            return;
        }
        // Set before the thread starts, so the task sees the chosen mode on its first read.
        FlashlightController.isStroboSOS = sos;
        // Only the started mode's button is marked; onStopStroboscopeEvent clears both.
        findCachedView(sos ? R.id.main_sos : R.id.main_stroboscope).setSelected(true);
        // Each start runs the controller's shared strobeTask on a new thread.
        new Thread(flashlightController.strobeTask).start();
    }

    public final void initializeAds() {
        MobileAds.initialize(this);
    }

    public final void loadBannerAd() {
        AdView adView = new AdView(this);
        ((FrameLayout) findCachedView(R.id.main_banner)).addView(adView);
        adView.loadAd();
    }

    // Bus events may come from the blink thread, so the screen is changed on the UI thread.
    public final void onTorchStateEvent(TorchStateEvent event) {
        runOnUiThread(() -> showTorchState(event.enabled));
    }

    public final void onStopStroboscopeEvent(StopStroboscopeEvent event) {
        runOnUiThread(() -> {
            findCachedView(R.id.main_stroboscope).setSelected(false);
            findCachedView(R.id.main_sos).setSelected(false);
        });
    }

    public final void onCodedMessage(CodedMessage message) {
        // Other codes are ignored by this screen.
        if (message.code == 14) {
            runOnUiThread(() -> ContextExtensions.showToast(this, R.string.camera_error));
        }
    }

    private void showTorchState(boolean enabled) {
        Button torchButton = (Button) findCachedView(R.id.main_torch);
        // The selected state drives the button's look, and the text switches between the on and
        // off strings.
        torchButton.setSelected(enabled);
        torchButton.setText(enabled ? R.string.torch_on : R.string.torch_off);
    }
}
