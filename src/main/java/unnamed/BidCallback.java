package unnamed;

/**
 * Result of an asynchronous request of the ad core (a bid, a config, a strategy): the result, or an error message.
 * The error reaches a callback under whichever name it overrides (onError, onFailure, or the older onFail).
 */
public interface BidCallback<T> {
    default void onSuccess(T result) {
    }

    default void onError(String msg) {
        onFailure(msg);
    }

    default void onFailure(String msg) {
    }

    default void onFail(String msg) {
        onError(msg);
    }
}
