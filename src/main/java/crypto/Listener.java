package crypto;

/** Marks an object that a TaggedListener keeps beside its value. */
public interface Listener {
}
