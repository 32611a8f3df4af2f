package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader factories built into the app, asked in turn when the network's registered provider gave no loader
 * (AdChainFactory.createAdLoader): each answers only for its own network and ad types.
 */
public final class BuiltinLoaderFactory {
    private static final AdLoaderFactory4[] FACTORIES = {
            new DefaultAdLoaderFactory(), new DefaultAdLoaderFactory2(), new AdLoaderFactory5()
    };

    private BuiltinLoaderFactory() {
    }

    public static AdLoader create(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config,
                                  AdListener5 listener, AdSlotState slotState, String positionId) {
        for (AdLoaderFactory4 factory : FACTORIES) {
            AdLoader loader = factory.createAdLoader(context, controller, config, listener, slotState, positionId);
            if (loader != null) {
                return loader;
            }
        }
        return null;
    }
}
