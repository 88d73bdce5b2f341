package e5;

import kotlin.jvm.internal.Lambda;

/** Stand-in for Kotlin's lambda base class, handed on to kotlin-stdlib. */
public abstract class e_2 extends Lambda<Object> {
    public e_2(int arity) {
        super(arity);
    }
}
