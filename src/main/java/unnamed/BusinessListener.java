package unnamed;

/**
 * Listener a host registers with the main business service.
 */
public interface BusinessListener {
}
