package unnamed;

/** Takes one value: fills request params, or receives a request's result. */
public interface ResultCallback3<T> {
    void accept(T value);
}
