package app.events;

/**
 * Receives events of type T; see EventSubscriber.
 */
public interface EventHandler<T> {
}
