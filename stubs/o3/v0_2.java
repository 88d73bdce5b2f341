package o3;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's consent information. {@code c.c} holds a value only when a
 * privacy-options form is required; here it starts empty and only a caller's own set fills it.
 */
public final class v0_2 {
    public final Requirement c = new Requirement();
    private volatile boolean updated;

    public static final class Requirement {
        public final AtomicReference<Object> c = new AtomicReference<>();
    }

    /** Whether ads may be requested: once the consent information has been brought up to date. */
    public boolean a() {
        return updated;
    }

    /** Brings the consent information up to date; no consent form is needed here. */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        updated = true;
        onUpdated.run();
    }
}
