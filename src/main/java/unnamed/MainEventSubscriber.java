package unnamed;

/**
 * An event that MainActivity subscribes to (EventBusSubscriberIndex).
 */
public class MainEventSubscriber {
}
