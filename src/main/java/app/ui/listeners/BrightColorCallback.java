package app.ui.listeners;

import d5.p_2;

import e5.e_2;

import settings.AppPrefs;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;

import v4.f_2;

/**
 * Result handler for the colour picker: the flag decides whether to save or revert.
 */
public final class BrightColorCallback extends e_2 implements p_2 {
    public final BrightDisplayActivity activity;

    public BrightColorCallback(BrightDisplayActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object c(Object flag, Object value) {
        boolean hexCorrect = ((Boolean) flag).booleanValue();
        int color = ((Number) value).intValue();
        if (hexCorrect) {
            // Only a confirmed colour is persisted.
            AppPrefs.getPreferences(this.activity).prefs.edit().putInt("bright_display_color", color).apply();
        } else {
            int color2 = AppPrefs.getPreferences(this.activity).prefs.getInt("bright_display_color", -1);
            int i = BrightDisplayActivity.defaultValue;
            // Otherwise the saved colour is restored to the background, undoing any preview.
            this.activity.applyBackgroundColor(color2);
        }
        return f_2.a;
    }
}
