/*
 * A global layout listener for MainActivity. It loads the banner ad on the first layout pass only,
 * and only if the consent manager allows ad requests. The gate is the activity's shared
 * AtomicBoolean firstLayoutHandled: getAndSet(true) returns false exactly once per activity, so
 * every later layout callback returns immediately. That includes callbacks from any other listener
 * built on the same activity. The action code selects one of four identical branches and does not
 * change behavior.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import ads.GoogleMobileAdsConsentManager;

import kotlin.jvm.internal.Intrinsics;

import torch.lanterna.flashlight.activities.MainActivity;

public final class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final MainActivity activity;

    public MainLayoutListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.action;
        MainActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getAndSet sets the flag atomically before the consent check. The first callback
                // therefore claims the load even if canRequestAds then returns false, and later
                // layouts never retry the load.
                if (!this$0.firstLayoutHandled.getAndSet(true)) {
                    // If the manager field is still unassigned when the first layout arrives, this
                    // throws after the flag has already been set to true.
                    GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this$0.googleMobileAdsConsentManager;
                    if (googleMobileAdsConsentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    } else if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                        // Reached at most once per activity, on the first layout callback, and
                        // only when ad requests are allowed.
                        this$0.loadBannerAd();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Every layout after the first lands here and does nothing.
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!this$0.firstLayoutHandled.getAndSet(true)) {
                    GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = this$0.googleMobileAdsConsentManager;
                    if (googleMobileAdsConsentManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    } else if (googleMobileAdsConsentManager2.consentInformation.canRequestAds()) {
                        this$0.loadBannerAd();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!this$0.firstLayoutHandled.getAndSet(true)) {
                    GoogleMobileAdsConsentManager googleMobileAdsConsentManager3 = this$0.googleMobileAdsConsentManager;
                    if (googleMobileAdsConsentManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    } else if (googleMobileAdsConsentManager3.consentInformation.canRequestAds()) {
                        this$0.loadBannerAd();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Action codes other than 0 to 2 take this branch, which repeats the same steps.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (!this$0.firstLayoutHandled.getAndSet(true)) {
                    GoogleMobileAdsConsentManager googleMobileAdsConsentManager4 = this$0.googleMobileAdsConsentManager;
                    if (googleMobileAdsConsentManager4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                        throw null;
                    } else if (googleMobileAdsConsentManager4.consentInformation.canRequestAds()) {
                        this$0.loadBannerAd();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
