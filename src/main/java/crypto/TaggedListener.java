/*
 * Immutable pairing of an arbitrary value with a Listener, fixed at construction.
 */
package crypto;

public final class TaggedListener {
    public final Object value;
    public final Listener listener;

    public TaggedListener(Object value, Listener listener) {
        this.value = value;
        this.listener = listener;
    }
}
