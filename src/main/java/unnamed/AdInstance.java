package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loaders of one network channel that load side by side (AbstractLoaderPool, TimedChannelAdapter): at most
 * {@link #setMaxSize} at once; a loader is let in while there is room and leaves when its load ends.
 */
public interface AdInstance {
    String getChannelName();

    /** Lets the loader in; false when the channel is full. */
    boolean addLoader(AdLoader loader);

    /** Takes the loader out (its load ended). */
    void removeLoader(AdLoader loader, boolean clear);

    void setMaxSize(int maxSize);

    int size();
}
