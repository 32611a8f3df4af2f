package unnamed;

/**
 * Receives one value. Callers deliver it through {@link #onValue}; a receiver overrides
 * onValue, or onResult, which onValue hands the value to unless overridden.
 */
public interface ValueCallback2<T> {
    default void onValue(T value) {
        onResult(value);
    }

    default void onResult(T value) {
    }

    /** Delivers the value as {@link #onValue} does. */
    default void call(T value) {
        onValue(value);
    }
}
