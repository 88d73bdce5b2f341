package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the app-compat library's activity base: a plain framework activity whose action
 * bar comes wrapped.
 */
public class AppCompatActivity extends Activity {
    /** The window's action bar, or null when the theme gives none. */
    public ActionBar getSupportActionBar() {
        // A new wrapper each call; app-compat keeps one bar.
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
