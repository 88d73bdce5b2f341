package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/** Stand-in for the ads SDK's bundled crypto engine factory: only its MAC factory. */
public final class hb1 {
    public static final hb1 c = new hb1();

    public final MacFactory a = new MacFactory();

    public static final class MacFactory {
        public Object d_4(String algorithm) throws GeneralSecurityException {
            return Mac.getInstance(algorithm);
        }
    }
}
