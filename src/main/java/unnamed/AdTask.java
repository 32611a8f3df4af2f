package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What is done with a loader's result for its kind of ad (AdTaskFactory: splash, reward, interstitial, other). */
public interface AdTask {
    void execute(AdPositionStrategy strategy, AdLoader loader);
}
