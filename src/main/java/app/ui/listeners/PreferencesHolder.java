/*
 * Wraps a single SharedPreferences reference in a public final field set at construction.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;
    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
