package ads;

import android.app.Activity;
import android.content.Context;

import o3.c_2;
import o3.v0_2;

/**
 * Gathers the user's consent through the consent SDK before ads are requested.
 */
public final class GoogleMobileAdsConsentManager {
    public final v0_2 consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = (v0_2) c_2.a(context).h.h();
    }

    /** Brings the consent information up to date, then hands on to the callback. */
    public final void gatherConsent(Activity activity, ConsentCheckCallback callback) {
        consentInformation.requestConsentInfoUpdate(activity, callback::showAdsIfConsented);
    }
}
