// Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockInfo: what the project confirms at the start of an unlock
// (drama id, how many episodes one unlock opens, the method, and whether the unlock is called off).
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    private final long dramaId;
    private final int lockSet;
    private final DJXDramaUnlockMethod method;
    private final boolean cancelled;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelled) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelled = cancelled;
    }

    public long getDramaId() { return dramaId; }

    public int getLockSet() { return lockSet; }

    public DJXDramaUnlockMethod getMethod() { return method; }

    public boolean isCancelled() { return cancelled; }
}
