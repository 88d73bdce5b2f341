package androidx.appcompat.view;

import android.content.Context;

/** Stand-in for the app-compat context theme wrapper, on the framework's. */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    /** The theme it wraps with. */
    public int getThemeResId() {
        return themeResId;
    }
}
