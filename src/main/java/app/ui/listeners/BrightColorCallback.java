/*
 * A two-argument callback for the bright-display color picker. On a true flag it saves the picked
 * color; otherwise it repaints the activity with the saved color.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import settings.AppPrefs;

import torch.lanterna.flashlight.activities.BrightDisplayActivity;

public final class BrightColorCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final BrightDisplayActivity activity;

    public BrightColorCallback(BrightDisplayActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object flag, Object value) {
        // When the flag is false, the picked color is never written. The background is reset to
        // the stored value, which defaults to -1 when nothing is saved.
        boolean hexCorrect = ((Boolean) flag).booleanValue();
        int color = ((Number) value).intValue();
        if (hexCorrect) {
            AppPrefs.getPreferences(this.activity).prefs.edit().putInt("bright_display_color", color).apply();
        } else {
            int color2 = AppPrefs.getPreferences(this.activity).prefs.getInt("bright_display_color", -1);
            this.activity.applyBackgroundColor(color2);
        }
        // Returns Unit because the Function2 contract requires a result.
        return Unit.INSTANCE;
    }
}
