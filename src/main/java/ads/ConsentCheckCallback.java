/*
 * A single no-argument step that GoogleMobileAdsConsentManager runs once the consent update
 * answers.
 */
package ads;

/** Called once consent has been gathered. */
public interface ConsentCheckCallback {
    void showAdsIfConsented();
}
