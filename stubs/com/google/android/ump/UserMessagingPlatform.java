package com.google.android.ump;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point: one consent information for the app, and a plain
 * privacy-options form.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Shows a plain privacy-options form; its dismissal reaches the listener with no error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // A bare Dialog stands in for the SDK's loaded form; any dismissal reports a null error.
        Dialog form = new Dialog(activity);
        form.setTitle("Privacy options");
        form.setOnDismissListener(dialog -> listener.onConsentFormDismissed(null));
        form.show();
    }
}
