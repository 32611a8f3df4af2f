package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** One ad source of a position on its way into the waterfall: its config item, its rank and, once made, its loader. */
public class AdCandidate {
    /** The source's item of the position config. */
    public PositionConfigBean.PositionConfigItem configItem;
    /** The loader made for it. */
    public AdLoader loader;
    /** The placement of its platform. */
    public AdParams.Placement placement;
    /** The eCPM range of the placement its price falls in. */
    public BlockGroup.Measure range;
    /** Its rank by eCPM (sources with the same eCPM share a rank). */
    public int rank;
    /** Its priority in the waterfall. */
    public int priority;
    /** True once its loader was started. */
    public final AtomicBoolean started = new AtomicBoolean(false);
}
