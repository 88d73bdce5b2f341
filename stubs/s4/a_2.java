package s4;

import com.google.android.gms.internal.ads.co0;

/** Stand-in for the consent SDK's form-dismissed listener; the error is null on success. */
public interface a_2 {
    void a(co0 error);
}
