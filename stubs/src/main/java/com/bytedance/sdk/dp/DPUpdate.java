// Stand-in for com.bytedance.sdk.dp.DPUpdate: the personal-recommendation switch the project sets and reads.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static volatile boolean personalRec = true;

    private DPUpdate() { }

    public static void setPersonalRec(boolean open) { personalRec = open; }

    public static boolean getPersonRec() { return personalRec; }
}
