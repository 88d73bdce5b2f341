/*
 * Carries the torch's new state as an immutable flag to bus subscribers.
 */
package events;

/** Posted when the torch turns on or off. */
public final class TorchStateEvent {
    public final boolean enabled;

    public TorchStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
