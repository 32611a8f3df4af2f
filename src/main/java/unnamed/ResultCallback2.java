package unnamed;

/** Receives the result of an asynchronous step (a strategy list, a cache file, a preload's success ...). */
public interface ResultCallback2<T> {
    void onResult(T result);
}
