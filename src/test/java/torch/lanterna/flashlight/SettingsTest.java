/*
 * Robolectric tests for the settings screen and the theme, privacy and consent screens it leads
 * to. Started intents are only recorded, not launched, so each test reads the next started class
 * name and then opens the target activity itself. Preference effects are checked both in the
 * "Prefs" file and in the views of a newly opened activity.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import torch.lanterna.flashlight.activities.MainActivity;
import torch.lanterna.flashlight.activities.PrivacyActivity;
import torch.lanterna.flashlight.activities.SettingsActivity;
import torch.lanterna.flashlight.activities.ThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);

    @Before
    public void setUp() {
        TestState.reset();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Pops the next recorded intent, so each call consumes one; with none recorded, getComponent()
     * runs on null and the test fails with an exception rather than an assertion.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the background of the content frame's first child, the root of the inflated layout;
     * the cast fails unless that background is a plain colour.
     */
    private static int rootColor(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    @Test
    public void switchesStoreAndShowTheirSettings() {
        SettingsActivity settings = open(SettingsActivity.class);
        Switch turnOn = settings.findViewById(R.id.settings_turn_flashlight_on);
        Switch vibration = settings.findViewById(R.id.settings_vibrator_reminder);
        // Defaults with nothing stored: turn-on-at-start off, vibration reminder on.
        assertFalse(turnOn.isChecked());
        assertTrue(vibration.isChecked());

        // The holder rows are clicked, not the switches, and each click flips its stored value.
        settings.findViewById(R.id.settings_turn_flashlight_on_holder).performClick();
        settings.findViewById(R.id.settings_vibrator_reminder_holder).performClick();
        assertTrue(prefs.getBoolean("turn_flashlight_on", false));
        assertFalse(prefs.getBoolean("vibrator_reminder", true));

        SettingsActivity reopened = open(SettingsActivity.class);
        assertTrue(((Switch) reopened.findViewById(R.id.settings_turn_flashlight_on)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.settings_vibrator_reminder)).isChecked());
    }

    @Test
    public void themeRowOpensChooserAndChoiceReopensMainScreenInIt() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.settings_flashlight_theme_holder).performClick();
        assertEquals(ThemeActivity.class.getName(), nextStarted(settings));

        ThemeActivity chooser = open(ThemeActivity.class);
        // Choosing the third theme stores 3, starts MainActivity and finishes the chooser; a newly
        // opened MainActivity then has the theme 3 background.
        chooser.findViewById(R.id.theme_button3).performClick();
        assertEquals(3, prefs.getInt("flashlight_theme", 1));
        assertEquals(MainActivity.class.getName(), nextStarted(chooser));
        assertTrue(chooser.isFinishing());
        MainActivity main = open(MainActivity.class);
        assertEquals(main.getColor(R.color.theme3_background_color),
                ((ColorDrawable) main.findViewById(R.id.main_layout).getBackground()).getColor());
    }

    @Test
    public void storedThemePicksItsSettingsLayout() {
        // With no theme stored the first theme's colour is expected; storing 4 switches the next
        // opened screen to the theme 4 colour.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.theme1_background_color),
                rootColor(open(SettingsActivity.class)));
        prefs.edit().putInt("flashlight_theme", 4).commit();
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.theme4_background_color),
                rootColor(open(SettingsActivity.class)));
    }

    @Test
    public void privacyOptionsRowShowsOnlyWhenRequiredAndOpensTheForm() {
        assertEquals(View.GONE, open(SettingsActivity.class).findViewById(R.id.settings_privacy_options_holder).getVisibility());

        // Set on the one ConsentInformation that UserMessagingPlatform keeps, and before a new
        // activity opens, since the first one already showed the row as gone.
        TestState.consent().privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        SettingsActivity settings = open(SettingsActivity.class);
        View row = settings.findViewById(R.id.settings_privacy_options_holder);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // showPrivacyOptionsForm shows a plain Dialog, which Robolectric tracks as the latest
        // dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
    }

    @Test
    public void privacyScreenOpensAndCloses() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.settings_privacy_holder).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted(settings));

        PrivacyActivity privacy = open(PrivacyActivity.class);
        // privacy_toolbar is handed to a method that takes android.widget.Toolbar, so the view
        // must be one.
        TestState.tapNavigation(privacy.findViewById(R.id.privacy_toolbar));
        assertTrue(privacy.isFinishing());
    }
}
