package com.google.android.ump;

/** Stand-in for the consent SDK's form: only its dismissed listener. */
public interface ConsentForm {
    /** The error is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
