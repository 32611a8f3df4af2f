package unnamed;

/**
 * What a content platform module offers: loaders of its news lists.
 */
public interface ContentModuleApi extends ContentLoaderFactory {
}
