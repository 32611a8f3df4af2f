package unnamed;

/**
 * Told when the content configuration of a module could not be loaded.
 */
public interface LoadErrorListener {

    void onLoadedError(String module);
}
