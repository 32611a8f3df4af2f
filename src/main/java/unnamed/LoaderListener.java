package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Looks at each ad source item before its loader is made (the debug panel's filter): true leaves the item out. */
public interface LoaderListener {
    boolean shouldSkip(PositionConfigBean.PositionConfigItem config);
}
