/*
 * getPreferences creates a new FlashlightPreferences for the context on every call; nothing is
 * cached here.
 */
package settings;

import android.content.Context;

import flashlight.FlashlightPreferences;

/**
 * Entry point to the app's stored settings; the style holders extend it.
 */
public class AppPrefs {
    public static FlashlightPreferences getPreferences(Context context) {
        return new FlashlightPreferences(context);
    }
}
