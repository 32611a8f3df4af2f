/*
 * Drives one ad-loading step by reading and setting flags on the shared AbstractAdController it
 * wraps, so each method's effect shows up as controller state rather than as a return value.
 * activate starts loading at most once. The runnable from getTimeoutTask marks the controller and
 * starts a reload. cancel and a ready isActive both move on through nextRound. Whether a round
 * goes through scheduleLoad or reloadOnWorker depends on the controller's sortEnabled flag, and
 * each method prints its own elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载控制器
 */
public class AdLoadController3 implements AdLoadStep {

    /**
     * Shared controller whose flags this step reads and writes; it is held by reference, so other
     * holders of the same controller see every change.
     */
    private final AbstractAdController task;

    public AdLoadController3(AbstractAdController task) {
        this.task = task;
    }

    @Override
    public void activate() {
        long nStartTime = System.currentTimeMillis();
        // Both flags must be clear: isDone, set just below, stops a second activate from loading
        // twice, and isFinished, set by cancel, keeps a cancelled step from starting.
        if (!this.task.isDone && !this.task.isFinished) {
            this.task.isDone = true;
            LogUtil.logDebugChunked(this.task.logTag, this.task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加载广告
            this.task.scheduleLoad();
        }
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long nStartTime = System.currentTimeMillis();
        // The lambda defers loadAd until whoever takes this runnable runs it; creating it changes
        // nothing on the controller.
        Runnable runnable = () -> loadAd();
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }
    
    private void loadAd() {
        long nStartTime = System.currentTimeMillis();
        this.task.isDestroyed = true;
        // 打印加载广告日志
        LogUtil.logInfoWithFile(this.task.logTag,
                this.task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.task.log,
                this.task.preserveOrder);
        if (this.task.sortEnabled) {
            AdLoader loader = this.task.selectBestLoader();
            // loaded records only whether a best loader was found; a null selection still
            // schedules a new load.
            this.task.loaded = loader != null;
            this.task.scheduleLoad();
        } else {
            this.task.loaded = this.task.hasAdLoader();
            this.task.reloadOnWorker();
        }
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long nStartTime = System.currentTimeMillis();
        this.task.isFinished = true;
        nextRound();
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void nextRound() {
        long nStartTime = System.currentTimeMillis();
        // Clears loaded first so the round it starts begins unloaded, whichever path then handles
        // it.
        this.task.loaded = false;
        if (this.task.sortEnabled) {
            this.task.scheduleLoad();
        } else {
            this.task.reloadOnWorker();
        }
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long nStartTime = System.currentTimeMillis();
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isActive() {
        long nStartTime = System.currentTimeMillis();
        if (this.task.baseAd != null){
            this.task.baseAd.onReset();
        } else {
            // With no current ad there is nothing to reset, so fallback and bidding are marked
            // finished instead.
            this.task.fallbackEnabled = true;
            this.task.bidFinished = true;
        }
        // Returns false after starting the next round when the controller reports ready, and true
        // otherwise, with the reset above already applied.
        if (this.task.isReady2()) {
            nextRound();
            long nCostTime = System.currentTimeMillis() - nStartTime;
            if (nCostTime > 1716174039767L) {
                System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039767L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
