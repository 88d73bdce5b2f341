/*
 * Adds a flashlight theme setting and a vibrator-reminder setting to the colour getters inherited
 * from ColorPreferences, all stored in the same "Prefs" file.
 */
package flashlight;

import android.content.Context;

public final class FlashlightPreferences extends ColorPreferences {
    public static final int DEFAULT_THEME = 0;

    public final int getFlashlightTheme() {
        // When no theme has been saved, the getter returns 1 rather than DEFAULT_THEME.
        return prefs.getInt("flashlight_theme", 1);
    }

    public final void setFlashlightTheme(int theme) {
        // apply() writes to disk asynchronously, but the in-memory preferences are updated at
        // once, so the next getFlashlightTheme call sees the new value.
        prefs.edit().putInt("flashlight_theme", theme).apply();
    }

    public final boolean isVibratorReminderEnabled() {
        // The reminder is enabled until the user turns it off.
        return prefs.getBoolean("vibrator_reminder", true);
    }

    public FlashlightPreferences(Context context) {
        super(context);
    }
}
