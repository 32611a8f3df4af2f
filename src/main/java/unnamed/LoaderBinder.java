package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaders made for one ad position (AdChainFactory's ladder, AdPositionLoader) and binds them to the
 * controller that runs the position's chain.
 */
public class LoaderBinder {
    private final String key;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderBinder(String key) {
        this.key = key;
    }

    public void bindLoader(AdLoader loader) {
        if (loader != null && !loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    /** Binds every kept loader to the controller of the position's chain. */
    public void bindChain(AbstractAdController controller, String positionId) {
        if (controller == null) {
            return;
        }
        LogUtil.logInfo(controller.logTag, controller.logPrefix + key + " " + positionId + " " + loaders.size());
        for (AdLoader loader : loaders) {
            loader.bindController(controller);
        }
    }
}
