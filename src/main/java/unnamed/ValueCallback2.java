package unnamed;

/**
 * Receives one value. Implementations override {@link #onValue} or {@link #onResult};
 * {@link #call} and {@link #onValue} reach either.
 */
public interface ValueCallback2<T> {

    default void onValue(T value) {
        onResult(value);
    }

    default void onResult(T value) {
    }

    default void call(T value) {
        onValue(value);
    }
}
