/*
 * Exposes one shared IntPair constant, built from 29 and 0, as a default.
 */
package crypto;

import support.IntPair;

public interface SizeDefaults {
    IntPair DEFAULT_SIZE = new IntPair(29, 0);
}
