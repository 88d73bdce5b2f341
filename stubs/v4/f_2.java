package v4;

import kotlin.Unit;

/** Stand-in for Kotlin's Unit. */
public final class f_2 {
    public static final Unit a = Unit.INSTANCE;
}
