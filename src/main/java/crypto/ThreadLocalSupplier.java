/*
 * Thread-local whose starting value for each thread is chosen by the type code given at
 * construction: a fresh ConcurrentLinkedQueue for 0, Boolean.FALSE for 1, and otherwise a Mac
 * built from the payload. Since initialValue runs on a thread's first get, each thread gets its
 * own queue or its own Mac, which matters because a Mac object keeps per-use state.
 */
package crypto;

import com.google.android.gms.internal.ads.hb1;
import com.google.android.gms.internal.ads.zr0;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Mac;

public final class ThreadLocalSupplier extends ThreadLocal {
    public final int type;
    public final Object payload;

    public ThreadLocalSupplier(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    // Per-thread start value: a queue, a flag, or a Mac keyed from the payload.
    @Override
    public final Object initialValue() {
        // Types 0 and 1 ignore payload. Any other type requires payload to be a zr0, otherwise the
        // cast throws ClassCastException.
        switch (this.type) {
            case 0:
                return new ConcurrentLinkedQueue();
            case 1:
                return Boolean.FALSE;
            default:
                try {
                    hb1 provider = hb1.c;
                    zr0 macParams = (zr0) this.payload;
                    // The Mac is obtained through hb1.c using the string in payload field l. It is
                    // then initialised with payload field m as its Key.
                    Mac mac =
                            (Mac)
                                    provider.a.d_4(
                                            (String) macParams.l);
                    mac.init((Key) macParams.m);
                    return mac;
                } catch (GeneralSecurityException e) {
                    // A GeneralSecurityException from obtaining or initialising the Mac is
                    // rethrown unchecked, so that thread's first get() fails.
                    throw new IllegalStateException(e);
                }
        }
    }
}
