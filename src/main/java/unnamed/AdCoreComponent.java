package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.service.AdComponent;

import java.util.List;

/**
 * The ad module's side of {@link AdComponent}, as ARouter hands it to the pages (ComponentManager.getAdComponent):
 * the ad of a position is an {@link AdSlotController}; positions the global config closes are off; the default
 * store answers whether a loaded ad of a position waits.
 */
@Route(path = "/adcore/provider/adComponent")
public class AdCoreComponent implements AdComponent {

    @Override
    public void init(Context context) {
    }

    @Override
    public AdLoader2 createAdLoader(AdConfig config) {
        return new AdSlotController(config);
    }

    @Override
    public boolean isEnabled(String unitId) {
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        List<String> closed = config != null ? config.closePositionList : null;
        return closed == null || !closed.contains(unitId);
    }

    @Override
    public boolean hasAd(String position) {
        return AdLoaderPool.newDefaultStore().hasAnyAvailable(position);
    }

    @Override
    public void clearCache(Context context, Runnable done) {
        AppBootstrap2.clearAdsCache();
        if (done != null) {
            done.run();
        }
    }
}
