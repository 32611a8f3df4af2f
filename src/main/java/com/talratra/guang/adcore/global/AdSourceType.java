package com.talratra.guang.adcore.global;

/**
 * Kind of ad a loader serves (what its {@code getSourceType()/getAdSourceType()} answers).
 */
public enum AdSourceType {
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

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
