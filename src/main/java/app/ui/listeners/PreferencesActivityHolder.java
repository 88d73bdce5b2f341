/*
 * Pairs a SharedPreferences instance with a MainActivity. Both references are set at construction
 * and exposed as public final fields.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import torch.lanterna.flashlight.activities.MainActivity;

public final class PreferencesActivityHolder {
    public final SharedPreferences preferences;
    public final MainActivity activity;

    public PreferencesActivityHolder(SharedPreferences preferences, MainActivity mainActivity) {
        this.preferences = preferences;
        this.activity = mainActivity;
    }
}
