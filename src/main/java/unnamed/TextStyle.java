package unnamed;

/**
 * The listener a news list hands to its TextOptions: told when the content config can't be loaded.
 */
public interface TextStyle extends LoadErrorListener {
}
