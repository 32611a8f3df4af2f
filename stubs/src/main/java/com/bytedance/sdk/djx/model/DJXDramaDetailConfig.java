// Stand-in for com.bytedance.sdk.djx.model.DJXDramaDetailConfig (settings of the drama detail widget), from the
// project's callers. freeSet = how many first episodes play without unlocking; the unlock listener is asked for
// the others. The hide*/offset switches only matter to the real player's chrome and are kept as given.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode mode;
    private final int freeSet;
    private final IDJXDramaUnlockListener unlockListener;
    private IDJXDramaListener listener;
    private View.OnClickListener backListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) { this.listener = listener; return this; }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener backListener) {
        this.backListener = hide ? null : backListener;
        return this;
    }

    /**
     * These switches return this and drop their argument, so nothing in this stub's list view
     * changes; the SDK applies each one to its player's layout.
     */
    public DJXDramaDetailConfig setBottomOffset(int offset) { return this; }
    public DJXDramaDetailConfig setScriptTipsTopMargin(int margin) { return this; }
    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) { return this; }
    public DJXDramaDetailConfig hideTopInfo(boolean hide) { return this; }
    public DJXDramaDetailConfig hideMore(boolean hide) { return this; }
    public DJXDramaDetailConfig hideCellularToast(boolean hide) { return this; }
    public DJXDramaDetailConfig hideRewardDialog(boolean hide) { return this; }
    public DJXDramaDetailConfig hideBottomInfo(boolean hide) { return this; }
    public DJXDramaDetailConfig hideLikeButton(boolean hide) { return this; }
    public DJXDramaDetailConfig hideFavorButton(boolean hide) { return this; }

    public DJXDramaUnlockAdMode getMode() { return mode; }
    public int getFreeSet() { return freeSet; }
    public IDJXDramaUnlockListener getUnlockListener() { return unlockListener; }
    public IDJXDramaListener getListener() { return listener; }
    public View.OnClickListener getBackListener() { return backListener; }
}
