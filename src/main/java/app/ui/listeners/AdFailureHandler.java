package app.ui.listeners;

import com.google.android.gms.internal.ads.co0;

import s4.a_2;

import torch.lanterna.flashlight.activities.SettingsActivity;

/**
 * Receives the error and does nothing with it.
 */
public final class AdFailureHandler implements a_2 {
    @Override
    public final void a(co0 error) {
        int i = SettingsActivity.defaultValue;
    }
}
