package unnamed;

/**
 * Base of the content platform modules (Baidu ...): initialised once with the application, then asked to load.
 */
public abstract class ContentModule extends BaseInitializer {
}
