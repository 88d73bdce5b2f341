package androidx.lifecycle;

import d5.a_2;

/** Stand-in for a lifecycle callback: a function of no arguments. */
public interface l0_2 extends a_2 {
}
