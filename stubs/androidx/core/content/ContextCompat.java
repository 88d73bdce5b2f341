package androidx.core.content;

import android.content.Context;

/** Stand-in for the support library's ContextCompat: the colour of a resource id. */
public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
