package maps;

import java.util.HashMap;

/** A map keyed by name; two maps are equal when they hold equal values under the same keys. */
public final class SimpleMap extends HashMap<String, Object> {
}
