package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

// Runs the callback once, after the first layout pass of the view.
public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final Function0<?> callback;

    public OnceLayoutListener(View view, Function0<?> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering before the callback keeps it to one run, even if the callback itself
        // causes another layout pass.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.invoke();
    }
}
