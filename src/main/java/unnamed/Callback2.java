package unnamed;

// Answers a request with its result (consent state, member info, order lists, pay results ...).
public interface Callback2<T> {

    void onSuccess(T result);
}
