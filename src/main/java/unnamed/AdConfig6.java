package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * The preset ad strategies shipped with the app (PresetStrategyLoader reads them, AdConfigManager uses them on the
 * first launch): a position config for each group of ad positions.
 */
public class AdConfig6 {
    /** Whether a strategy file was found. */
    public boolean enabled;
    /** Whether it held strategies. */
    public boolean preload;
    public List<AdPosition> positions;

    /** The preset config of the positions of one ad position type. */
    public static class AdPosition {
        public PositionConfigBean config;
        /** The ad position ids the config is for. */
        public List<String> ids;
        public int positionType;

        /** The config as the position config loader takes it, marked as coming from the preset cache when asked. */
        public PositionConfigHolder toRequest(boolean presetCacheUsed) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.presetCacheUsed = presetCacheUsed && config != null;
            holder.setConfig(config);
            return holder;
        }
    }
}
