package i4;

import android.app.Activity;
import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

import s4.a_2;

/**
 * Stand-in for Kotlin's null checks, handed on to kotlin-stdlib, and for the consent SDK's
 * privacy-options form.
 */
public final class e_2 {
    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void U(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Shows a plain privacy-options form; its dismissal reaches the listener with no error. */
    public static void R(Activity activity, a_2 listener) {
        Dialog form = new Dialog(activity);
        form.setTitle("Privacy options");
        form.setOnDismissListener(dialog -> listener.a(null));
        form.show();
    }
}
