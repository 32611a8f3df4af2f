package unnamed;

/** A listener of ad events (AdPositionManager's listeners, MessageQueue's waiting messages): gets one message. */
public interface MessageWrapper<T> {
    void onMessage(T message);
}
