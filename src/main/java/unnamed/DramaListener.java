/*
 * Abstract base with empty default hooks for the drama detail widget's playback, paging and unlock
 * events, so a subclass overrides only those it needs. Several methods forward to another under a
 * second name: shouldUnlock to isLocked, showUnlockAd to onUnlockRequested, onVideoContinue to
 * onVideoResume, onVideoPause to onVideoPaused, onVideoCompletion to onVideoComplete and
 * onPageChange to onVideoSwitch.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 短剧详情组件的播放与解锁回调
 */
public abstract class DramaListener {

    /** 解锁广告的回调 */
    public interface AdCallback {
        void onAdShown();

        void onAdDismissed();

        /** 已发放奖励（剧集已解锁） */
        default void onRewardGranted() {
            // Maps a granted reward onto onAdShown, so an implementation that overrides only the
            // two abstract methods still hears of the reward there.
            onAdShown();
        }
    }

    /**
     * Reports no episode locked, so shouldUnlock also answers false unless either method is
     * overridden.
     */
    public boolean isLocked(ScriptInfo info, int index) {
        return false;
    }

    public void onUnlockRequested(ScriptInfo info, int index, AdCallback adCallback) {
    }

    public boolean shouldUnlock(ScriptInfo info, int index) {
        return isLocked(info, index);
    }

    public void showUnlockAd(ScriptInfo info, int index, AdCallback adCallback) {
        onUnlockRequested(info, index, adCallback);
    }

    public void onClose() {
    }

    public void onVideoPlay(Map<String, Object> map) {
    }

    public void onVideoResume(Map<String, Object> map) {
    }

    public void onVideoContinue(Map<String, Object> map) {
        onVideoResume(map);
    }

    public void onVideoPaused(Map<String, Object> map) {
    }

    public void onVideoPause(Map<String, Object> map) {
        onVideoPaused(map);
    }

    public void onVideoComplete(Map<String, Object> map) {
    }

    public void onVideoCompletion(Map<String, Object> map) {
        onVideoComplete(map);
    }

    public void onVideoOver(Map<String, Object> map) {
    }

    public void onVideoSwitch(int index, Map<String, Object> map) {
    }

    /**
     * Overriding onVideoSwitch catches both names of the page change; overriding onPageChange
     * itself stops the call from reaching onVideoSwitch.
     */
    public void onPageChange(int position, Map<String, Object> map) {
        onVideoSwitch(position, map);
    }

    public void onSeekTo(int position, long time) {
    }

    public void onProgressUpdated(int index, long value) {
    }

    public void onRemainingTimeUpdated(long value) {
    }

    public void onDurationChange(long current) {
    }

    public void onRequestStart(Map<String, Object> map) {
    }

    public void onRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onRequestFail(int code, String msg, Map<String, Object> map) {
    }
}
