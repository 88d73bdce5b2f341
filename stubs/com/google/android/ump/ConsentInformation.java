package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information. No privacy-options form is required here
 * unless a caller sets {@code privacyOptionsRequirementStatus} itself.
 */
public final class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    public volatile PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    private volatile boolean updated;

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    /** Whether ads may be requested: once the consent information has been brought up to date. */
    public boolean canRequestAds() {
        return updated;
    }

    /** Brings the consent information up to date; no consent form is needed here. */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        // Completes at once and never fails, unlike the SDK's, which reports success or failure
        // later through listeners.
        updated = true;
        onUpdated.run();
    }
}
