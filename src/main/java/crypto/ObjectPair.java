/*
 * Immutable holder pairing two arbitrary objects, either of which may be null.
 */
package crypto;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
