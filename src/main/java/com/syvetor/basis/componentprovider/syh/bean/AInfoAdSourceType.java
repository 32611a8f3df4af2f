package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Kind of the ad that was shown, as the ad info of the ad facade reports it to the drama side
 * ({@code adInfo.adSourceType.type}).
 */
public enum AInfoAdSourceType {
    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    SPLASH(3),
    INTERACTION(4),
    FEED(5),
    BANNER(6),
    NOTIFICATION(7);

    public final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
