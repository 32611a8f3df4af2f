package unnamed;

/**
 * An ad load in progress, as the main business sees it: the placement config it loads.
 */
public interface AdWorker {
    AdConfig getAdConfig();
}
