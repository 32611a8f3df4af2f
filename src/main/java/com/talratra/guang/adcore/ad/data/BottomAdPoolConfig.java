package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The bottom (fallback) ad pools: the ones whose config loaded and how many ads each keeps cached, and the ones
 * whose config failed with their error message.
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: its position config, and whether that config loaded. */
    public abstract static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        public abstract boolean isSuccess();
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;

        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
