/*
 * Wraps the consent SDK's ConsentInformation for one context. The constructor fetches it once, and
 * gatherConsent asks it to refresh from the given activity, passing the callback's
 * showAdsIfConsented as the listener the SDK calls back.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent through the consent SDK before ads are requested.
 */
public final class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Brings the consent information up to date, then hands on to the callback. */
    public final void gatherConsent(Activity activity, ConsentCheckCallback callback) {
        consentInformation.requestConsentInfoUpdate(activity, callback::showAdsIfConsented);
    }
}
