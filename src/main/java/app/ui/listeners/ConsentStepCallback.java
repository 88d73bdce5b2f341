/*
 * A consent callback for MainActivity. It checks whether the consent manager allows ad requests
 * and, if it does, calls initializeAds. All four switch branches run the same steps, so the action
 * code has no effect on behavior. Each branch requires the activity's
 * googleMobileAdsConsentManager to be assigned already; otherwise it throws.
 */
package app.ui.listeners;

import ads.ConsentCheckCallback;

import ads.GoogleMobileAdsConsentManager;

import kotlin.jvm.internal.Intrinsics;

import torch.lanterna.flashlight.activities.MainActivity;

public final class ConsentStepCallback implements ConsentCheckCallback {
    /**
     * Set at construction. Every value, including values above 2 and negative values, leads to the
     * same consent check.
     */
    public final int action;
    public final MainActivity activity;

    public ConsentStepCallback(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // ads.ConsentCheckCallback
    public final void showAdsIfConsented() {
        int i = this.action;
        MainActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The manager is a late-initialized field on MainActivity. If this callback fires
                // before the field is assigned, Kotlin's uninitialized-property exception is
                // thrown and consent is not checked.
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this$0.googleMobileAdsConsentManager;
                if (googleMobileAdsConsentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                } else if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    this$0.initializeAds();
                    return;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = this$0.googleMobileAdsConsentManager;
                if (googleMobileAdsConsentManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                } else if (googleMobileAdsConsentManager2.consentInformation.canRequestAds()) {
                    this$0.initializeAds();
                    return;
                } else {
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager3 = this$0.googleMobileAdsConsentManager;
                if (googleMobileAdsConsentManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                } else if (googleMobileAdsConsentManager3.consentInformation.canRequestAds()) {
                    this$0.initializeAds();
                    return;
                } else {
                    return;
                }
            // Codes other than 0 to 2 arrive here and behave exactly like the branches above.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager4 = this$0.googleMobileAdsConsentManager;
                if (googleMobileAdsConsentManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                } else if (googleMobileAdsConsentManager4.consentInformation.canRequestAds()) {
                    this$0.initializeAds();
                    return;
                } else {
                    return;
                }
        }
    }
}
