package unnamed;

/** Turns the answer of a JSON request (R) into the caller's model (T). */
public interface ResponseParser<T, R> {
    T parse(R data);
}
