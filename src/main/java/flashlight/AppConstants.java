/*
 * Holds the app-wide MessageBus, created with argument 7, which FlashlightController adopts as its
 * event bus.
 */
package flashlight;

import bus.MessageBus;

public abstract class AppConstants {
    public static final MessageBus EVENT_BUS = new MessageBus(7);
}
