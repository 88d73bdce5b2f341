package e;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the app-compat library's activity base: a plain framework activity whose action
 * bar comes wrapped.
 */
public class n_2 extends Activity {
    /** The window's action bar, or null when the theme gives none. */
    public x0_2 m() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new x0_2(actionBar);
    }
}
