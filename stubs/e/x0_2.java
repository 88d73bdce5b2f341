package e;

import android.app.ActionBar;

/** Stand-in for the app-compat library's action bar: hands on to the framework's. */
public final class x0_2 {
    public final ActionBar actionBar;

    public x0_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the bar. */
    public final void m() {
        actionBar.hide();
    }
}
