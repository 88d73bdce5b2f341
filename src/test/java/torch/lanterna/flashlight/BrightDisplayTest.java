/*
 * Robolectric tests of the bright display screen and its flicker screen. They cover the colour
 * picker's live preview, saving and copying, the brightness bar, and the flicker thread stopping
 * on pause. Each test starts from TestState.reset and a freshly set-up activity. Results are read
 * back through the display view's ColorDrawable and the Prefs shared preferences, with idle called
 * before checking what a button click led to.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torch.lanterna.flashlight.TestState.idle;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;
import torch.lanterna.flashlight.activities.BrightDisplayFlickerActivity;

@RunWith(RobolectricTestRunner.class)
public class BrightDisplayTest {
    /**
     * The preferences file the screen's colour is read from, checked directly to see what was
     * stored.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    private BrightDisplayActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        // a device always has this setting
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness", 200);
        activity = Robolectric.buildActivity(BrightDisplayActivity.class).setup().get();
    }

    private int shownColor() {
        // Assumes the display's background is a ColorDrawable, which setBackgroundColor installs.
        return ((ColorDrawable) activity.findViewById(R.id.bright_display).getBackground()).getColor();
    }

    /** Opens the colour picker and types a hex code into it. */
    private AlertDialog pick(String hexCode) {
        // Each call opens another dialog and takes the latest one, so the text goes into the
        // newest picker.
        activity.findViewById(R.id.bright_display_change_color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TestState.find(dialog.getWindow().getDecorView(), EditText.class).setText(hexCode);
        return dialog;
    }

    @Test
    public void pickedColourIsSavedAndShown() {
        // #FF00FF00 is opaque green; the picker previews a parsable code while typing, so the
        // display is green before OK.
        AlertDialog dialog = pick("#FF00FF00");
        assertEquals(Color.GREEN, shownColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.GREEN, prefs.getInt("bright_display_color", -1));
        assertEquals(Color.GREEN, shownColor());
    }

    @Test
    public void cancelOrUnparsableHexKeepsSavedColour() {
        AlertDialog dialog = pick("#FF0000FF");
        assertEquals(Color.BLUE, shownColor());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button must undo the live preview and bring back the starting white.
        assertEquals(Color.WHITE, shownColor());

        // A blue preview is put up first, so the checks below show that an unparsable OK also
        // takes it away.
        pick("#FF0000FF");
        // Another dialog opens, and its text never parses, so nothing previews and OK reports
        // false.
        dialog = pick("not a colour");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, shownColor());
        assertEquals(Color.WHITE, prefs.getInt("bright_display_color", -1));
    }

    @Test
    public void longPressCopiesTheHexCode() {
        // The typed code differs from the one the dialog opened with, so the copy must come from
        // the listener swapped in after the edit.
        AlertDialog dialog = pick("#FF123456");
        TestState.find(dialog.getWindow().getDecorView(), EditText.class).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FF123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void brightnessBarSetsWindowBrightness() {
        SeekBar bar = activity.findViewById(R.id.brightnessSeekBar);
        assertEquals(100, bar.getProgress());
        // Progress 40 gives 0.4, so the window brightness is the progress divided by 100.
        bar.setProgress(40);
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void flickerChangesTheScreenWhileResumedAndStopsAfterPause() throws Exception {
        activity.findViewById(R.id.bright_display_sos).performClick();
        // Robolectric records a started activity without creating it, so the flicker screen is
        // built here directly.
        ActivityController<BrightDisplayFlickerActivity> flicker =
                Robolectric.buildActivity(BrightDisplayFlickerActivity.class).setup();
        View content = flicker.get().findViewById(android.R.id.content);
        Set<Integer> colors = new HashSet<>();
        // Polls up to 50 times at 30 ms, about 1.5 s, stopping early once both colours have been
        // seen; each flicker phase lasts 100 ms.
        for (int i = 0; i < 50 && colors.size() < 2; i++) {
            Thread.sleep(30);
            idle();
            colors.add(((ColorDrawable) content.getBackground()).getColor());
        }
        assertEquals(2, colors.size());

        // After pause, two reads 300 ms apart, three phases each, must match, so no more colour
        // changes are being posted.
        flicker.pause();
        Thread.sleep(300);
        idle();
        int stopped = ((ColorDrawable) content.getBackground()).getColor();
        Thread.sleep(300);
        idle();
        assertEquals(stopped, ((ColorDrawable) content.getBackground()).getColor());

        // A tap on the toolbar's navigation must finish the screen.
        TestState.tapNavigation(flicker.get().findViewById(R.id.brightDisplayFlicker_toolbar));
        assertTrue(flicker.get().isFinishing());
    }
}
