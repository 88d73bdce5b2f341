package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.l0_2;

import d5.a_2;

// Runs the callback once, after the first layout pass of the view.
public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final a_2 callback;

    public OnceLayoutListener(View view, l0_2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering before the callback keeps it to one run, even if the callback itself
        // causes another layout pass.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.b();
    }
}
