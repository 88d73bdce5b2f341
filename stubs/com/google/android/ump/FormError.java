package com.google.android.ump;

/** Stand-in for the consent SDK's form error; the stand-in form never fails. */
public final class FormError {
}
