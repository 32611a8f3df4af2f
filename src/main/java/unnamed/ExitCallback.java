package unnamed;

/**
 * Runs when an intercepted exit is let go.
 */
public interface ExitCallback {
    void onExit();
}
