package unnamed;

/**
 * What an ad source (network module) registers about itself: its name, id and label, and the classes that load,
 * listen to and provide its ads.
 */
public class AdSourceInfo {
    /** The source's name, the key it is registered and looked up under. */
    public String name;
    public int sourceId;
    public String label;
    /** The version code of the source module. */
    public int code;
    public Class<?> adLoaderClass;
    public Class<?> adListenerClass;
    /** The source's platform (its AdConfig class). */
    public Class<?> platformClass;
    /** The class that makes the source's loaders. */
    public Class<?> loaderProviderClass;
}
