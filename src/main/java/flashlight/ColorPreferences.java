/*
 * Reads the user's background and text colours from the "Prefs" shared-preferences file. When no
 * colour has been stored, each getter falls back to a colour resource.
 */
package flashlight;

import android.content.Context;
import android.content.SharedPreferences;

import torch.lanterna.flashlight.R;

public class ColorPreferences {
    public final Context context;
    public final SharedPreferences prefs;

    public ColorPreferences(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. FlashlightPreferences reads its settings from this same
        // file.
        this.prefs = context.getSharedPreferences("Prefs", 0);
    }

    public final int getBackgroundColor() {
        // The default is read from resources on every call, even when a stored value will be
        // returned instead.
        int defaultColor = context.getResources().getColor(R.color.default_background_color);
        return prefs.getInt("background_color", defaultColor);
    }

    public final int getTextColor() {
        int defaultColor = context.getResources().getColor(R.color.default_text_color);
        return prefs.getInt("text_color", defaultColor);
    }
}
