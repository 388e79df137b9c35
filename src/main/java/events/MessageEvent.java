package events;

/**
 * Posted through EventBus after the records of a note are deleted; carries nothing.
 */
public final class MessageEvent {
}
