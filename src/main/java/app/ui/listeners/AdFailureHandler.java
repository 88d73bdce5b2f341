/*
 * A consent form dismissal listener that ignores the result, including any FormError.
 */
package app.ui.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdFailureHandler implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
    }
}
