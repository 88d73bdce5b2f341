/*
 * Builds a Context that applies the material theme overlay named in a view's attributes. It then
 * re-applies any theme those attributes name, so that theme takes precedence over the overlay. The
 * original Context is returned when no overlay is set or when the Context already wraps that same
 * overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import torch.lanterna.flashlight.R;

public abstract class ThemeOverlayHelper {
    /**
     * Index 0 is the platform theme attribute and index 1 is the app's own. wrapWithOverlay
     * prefers index 0 and falls back to index 1 when index 0 is unset.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context original, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = original.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeResId = ta.getResourceId(0, 0);
        // The array is recycled before any early return, so it goes back to the pool on every
        // path.
        ta.recycle();
        // Wrapping is skipped when the Context is already a wrapper for this overlay, so a view
        // inflated inside it does not get a second, identical wrapper.
        boolean shouldWrap = (original instanceof ContextThemeWrapper) && ((ContextThemeWrapper) original).getThemeResId() == overlayThemeResId;
        if (overlayThemeResId == 0 || shouldWrap) {
            return original;
        }
        ContextThemeWrapper newContext = new ContextThemeWrapper(original, overlayThemeResId);
        TypedArray inheritedAttributes = original.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = inheritedAttributes.getResourceId(0, 0);
        int fallbackThemeResId = inheritedAttributes.getResourceId(1, 0);
        inheritedAttributes.recycle();
        if (themeResId == 0) {
            themeResId = fallbackThemeResId;
        }
        if (themeResId != 0) {
            // Passing force=true lets the explicit theme overwrite values the overlay already set.
            newContext.getTheme().applyStyle(themeResId, true);
        }
        return newContext;
    }
}
