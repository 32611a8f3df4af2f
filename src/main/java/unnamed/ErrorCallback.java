package unnamed;

/** Failure side of the inner-buy and config calls: the server's error code and message. */
public interface ErrorCallback {
    void onError(ErrorInfo error);
}
