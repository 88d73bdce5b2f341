/*
 * A stateless singleton that implements b_2. Any two ConsentState objects compare equal and share
 * one fixed hash, so INSTANCE and any other instance can be used in place of each other.
 */
package app.consent;

import a3.b_2;

import java.util.Arrays;
import java.util.Objects;

public final class ConsentState implements b_2 {
    /**
     * Shared instance. Equality holds for every ConsentState, so callers can use this instead of
     * creating new ones.
     */
    public static final ConsentState INSTANCE = new ConsentState();

    @Override
    public final boolean equals(Object observable) {
        if (observable == this) {
            return true;
        }
        if (!(observable instanceof ConsentState)) {
            return false;
        }
        ConsentState that = (ConsentState) observable;
        that.getClass();
        // Every compared pair is null, so the result depends only on Objects.equals(null, null).
        if (Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance gets the same hash, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
