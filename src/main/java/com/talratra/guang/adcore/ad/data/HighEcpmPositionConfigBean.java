package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * The high-eCPM ad pools the server sends (parsed with fastjson): the pools to keep filled, the pools whose config
 * failed, and the bottom (fallback) pools that BottomAdPoolConfig is built from.
 */
public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * One high-eCPM pool: the position config of its ads, how many ads it keeps cached, the eCPM a bid must reach,
     * and the refill back-off (from minDuration to maxDuration seconds in stepCount steps).
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public String errorMsg;
        public Double bidLimitEcpm;
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;

        /** A pool whose config came without an error message. */
        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }
}
