/*
 * A click handler holding an activity: onClick calls finish on it, so attaching it to a toolbar's
 * navigation view closes that screen.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow: closes the screen. The flicker screen passes code 3 and the privacy
 * screen code 5; both close.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public ToolbarClickListener(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
