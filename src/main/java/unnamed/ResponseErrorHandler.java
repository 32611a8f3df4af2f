package unnamed;

/** Hook a proto request builder may be given for the server's error answers; the builders take it and keep none. */
public interface ResponseErrorHandler {
}
