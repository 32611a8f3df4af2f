package unnamed;

/**
 * The view that holds a web page whose JavaScript objects ({@link WebInterface}) are injected.
 */
public interface InjectJSContainer {
}
