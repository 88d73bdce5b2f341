package com.google.android.gms.internal.ads;

/** Stand-in for the consent SDK's form error; the stand-in form never fails. */
public final class co0 {
}
