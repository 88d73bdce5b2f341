package androidx.appcompat.app;

/** Stand-in for the app-compat library's action bar: hands on to the framework's. */
public final class ActionBar {
    /**
     * App-compat's ActionBar has no such field.
     */
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the bar. */
    public final void hide() {
        actionBar.hide();
    }
}
