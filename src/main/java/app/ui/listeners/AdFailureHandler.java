package app.ui.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import torch.lanterna.flashlight.activities.SettingsActivity;

/**
 * Receives the error and does nothing with it.
 */
public final class AdFailureHandler implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        int i = SettingsActivity.defaultValue;
    }
}
