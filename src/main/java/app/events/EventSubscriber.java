/*
 * Registers handlers for events of a given class, optionally run on a supplied Executor.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventSubscriber {

    <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler);

    <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler);
}
