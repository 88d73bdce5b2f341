package com.google.android.gms.internal.ads;

import java.security.Key;

/** Stand-in for the ads SDK's MAC parameters: the algorithm name and the key. */
public final class zr0 {
    public final String l;
    public final Key m;

    public zr0(String algorithm, Key key) {
        this.l = algorithm;
        this.m = key;
    }
}
