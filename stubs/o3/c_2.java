package o3;

import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point: one consent information for the app, reached as
 * {@code c_2.a(context).h.h()}.
 */
public final class c_2 {
    private static c_2 instance;

    public final Provider h = new Provider();

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static final class Provider {
        private final v0_2 consentInformation = new v0_2();

        public Object h() {
            return consentInformation;
        }
    }
}
