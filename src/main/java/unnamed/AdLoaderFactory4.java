package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the loader of one ad source item for a network (the network's controller), or null when it has none. */
public interface AdLoaderFactory4 {
    AdLoader createAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config,
                            AdListener5 listener, AdSlotState slotState, String traceId);
}
