/*
 * Keeps a concurrent set of subscribers. On post, it scans each subscriber's declared methods by
 * reflection and calls every public method whose single parameter type accepts the event. Matching
 * uses isInstance, so a method taking a supertype also receives subtypes. register and unregister
 * may run during a post, because iteration over a ConcurrentHashMap-backed set tolerates changes.
 */
package bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Delivers each posted event, on the posting thread, to every public one-argument method that a
 * registered object declares for the event's type.
 */
public final class MessageBus {
    public final Set<Object> subscribers;

    public MessageBus(int initialCapacity) {
        // A set view of a concurrent map: subscribers are told apart by their equals, and
        // registering one twice keeps one entry.
        this.subscribers = Collections.newSetFromMap(new ConcurrentHashMap<>(initialCapacity));
    }

    public final void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public final void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public final void post(Object event) {
        for (Object subscriber : subscribers) {
            // getDeclaredMethods skips inherited methods, so handlers must be declared in the
            // subscriber's own class.
            for (Method method : subscriber.getClass().getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (Modifier.isPublic(method.getModifiers()) && parameters.length == 1
                        && parameters[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // A handler's own exception is unwrapped and rethrown as
                        // IllegalStateException, which ends the post: later methods and
                        // subscribers receive nothing.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
