package i4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null checks, handed on to kotlin-stdlib. */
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

}
