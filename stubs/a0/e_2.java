package a0;

import android.content.Context;

/** Stand-in for the support library's ContextCompat: the colour of a resource id. */
public final class e_2 {
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
