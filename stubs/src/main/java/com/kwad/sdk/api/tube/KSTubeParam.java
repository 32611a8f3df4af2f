// Stand-in for com.kwad.sdk.api.tube.KSTubeParam (settings of Kuaishou's drama "tube" pages), from the callers.
// The free/unlock episode counts apply to tubes whose file entry gives none.
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    private int freeEpisodeCount;
    private int unlockEpisodeCount;

    private KSTubeParam() { }

    public static KSTubeParam obtain() { return new KSTubeParam(); }

    public KSTubeParam setFreeEpisodeCount(int count) { this.freeEpisodeCount = count; return this; }
    public KSTubeParam setUnlockEpisodeCount(int count) { this.unlockEpisodeCount = count; return this; }
    public KSTubeParam setShowTitleBar(boolean show) { return this; }
    public KSTubeParam setUserId(String userId) { return this; }
    public KSTubeParam setUserName(String userName) { return this; }
    public KSTubeParam setDisableUnLockTipDialog(boolean disable) { return this; }
    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) { return this; }

    public int getFreeEpisodeCount() { return freeEpisodeCount; }
    public int getUnlockEpisodeCount() { return unlockEpisodeCount; }
}
