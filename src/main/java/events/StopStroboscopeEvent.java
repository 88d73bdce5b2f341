package events;

/** Posted when a stop of the stroboscope or SOS loop is requested. */
public final class StopStroboscopeEvent {
}
