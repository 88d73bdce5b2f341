package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** Stand-in for the app-compat context theme wrapper; {@code a} is the theme it wraps with. */
public class e_2 extends ContextThemeWrapper {
    public final int a;

    public e_2(Context base, int theme) {
        super(base, theme);
        this.a = theme;
    }
}
