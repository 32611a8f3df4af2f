package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs its watchers on loaded ads (AdLoadManager): on each loaded ad, and once at start. */
public interface Loadable {
    void loadAd(AdLoader loader);

    void startAll();
}
