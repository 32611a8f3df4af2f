/*
 * Measures active running time toward a fixed duration using SystemClock.elapsedRealtime, so
 * wall-clock changes do not shift it. start() records a baseline and posts a tick message. Each
 * tick adds the time since the previous baseline to accumulated, then either calls onFinish or
 * calls onTick and reschedules on the next interval boundary. pause() folds the running span into
 * accumulated and drops pending ticks, and reset() clears accumulated. The instance lock guards
 * the state shared by the public methods and the handler, and the static accessors let the
 * handler's inner class reach the private fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停的计时器：每隔一个间隔以累计时长回调 {@link #onTick(long)}，
 * 累计时长达到总时长时回调 {@link #onFinish(long)}。
 * <p>
 * {@link #onTick(long)} 的调用与该对象同步，因此前一次回调执行完之前不会开始下一次回调。
 */
public abstract class CountdownTimer {
    /**
     * 计时总时长
     */
    private final long duration;
    /**
     * 触发 onTick 函数时的间隔时长
     */
    private final long interval;
    /**
     * 上次计时时的开机时间（elapsedRealtime）。
     */
    private long startRealtime;
    /**
     * 计时消息类型
     */
    private static final int MSG_TICK = 1;
    /**
     * 累计时长，不包括暂停的时间
     */
    private long accumulated = 0;
    /**
     * 标识是否处于暂停状态
     */
    private boolean paused = false;

    /**
     * @param duration 总时长，累计时长达到它时调用 {@link #onFinish}
     * @param interval 触发 {@link #onTick onTick(long)} 回调的间隔
     */
    public CountdownTimer(long duration, long interval) {
        // Both values use elapsedRealtime's unit, milliseconds. interval must be positive, because
        // the handler takes elapsed modulo interval and steps negative delays forward by interval.
        this.duration = duration;
        this.interval = interval;
    }

    public static long addElapsed(CountdownTimer timer, long elapsed) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the updated total; the handler ignores that return value.
        timer.accumulated += elapsed;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer.accumulated;
    }

    public static long getStartRealtime(CountdownTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timer.startRealtime;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static long getDuration(CountdownTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timer.duration;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static long getElapsed(CountdownTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timer.accumulated;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Echoes back the value that was stored, not the previous one.
     */
    public static long setStartRealtime(CountdownTimer timer, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        timer.startRealtime = j;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static boolean isPaused(CountdownTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = timer.paused;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039546L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static long getInterval(CountdownTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timer.interval;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * 停止计时，并以最新的累计时长回调一次 onTick
     */
    public synchronized CountdownTimer stop() {
        // Leaves paused unchanged and calls onTick even if accumulated is now past duration.
        // onFinish is never called here, and no further tick is scheduled.
        long currentTimeMillis = System.currentTimeMillis();
        // 移除还未处理的消息
        handler.removeMessages(MSG_TICK);
        // 保存上次计时时的开机时间
        long lastStartRealtime = startRealtime;
        // 更新本次计时时间
        startRealtime = SystemClock.elapsedRealtime();
        // 计算这两次计时的时间间隔
        long responseTime = startRealtime - lastStartRealtime;
        // 更新累计时长
        accumulated += responseTime;
        // 调用 onTick 函数
        onTick(accumulated);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039546L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Start the countdown.
     */
    public synchronized CountdownTimer start() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing paused lets the posted tick run. If accumulated already meets duration,
        // onFinish fires immediately and nothing is posted. Otherwise the baseline is set just
        // before the undelayed first tick, so that tick adds almost no time.
        paused = false;
        // 累计时长已达到总时长，直接结束
        if (duration <= accumulated) {
            onFinish(accumulated);
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716174039546L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // 更新开始计时时间
        startRealtime = SystemClock.elapsedRealtime();
        // 发送 MSG_TICK 消息开始计时
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 重置累计时长并取消暂停状态
     */
    public synchronized void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        // Leaves startRealtime and any pending tick in place, so a running timer keeps ticking,
        // counting up from zero.
        accumulated = 0;
        paused = false;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039546L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得总共的经过时间
     */
    public final synchronized long getTotalElapsed() {
        // Adds the span since the last baseline. For example, accumulated 3000 with baseline 10000
        // and current elapsedRealtime 10400 gives 3400.
        long currentTimeMillis = System.currentTimeMillis();
        // 累计时间 + 现在的开机时间 - 上次计时时间
        long j = accumulated + SystemClock.elapsedRealtime() - startRealtime;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1716174039546L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * 暂停
     */
    public synchronized void pause() {
        // Time is folded in only while a tick is pending, that is while running. A second pause()
        // finds no message, so it adds nothing.
        long currentTimeMillis = System.currentTimeMillis();
        // 标识当前是暂停状态
        paused = true;
        // 计时中（有待处理的计时消息）时，把上次计时以来的时长计入累计时长
        if (handler.hasMessages(MSG_TICK)) accumulated = getTotalElapsed();
        // 移除待处理的计时消息
        handler.removeMessages(MSG_TICK);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174039546L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Callback fired on regular interval.
     * 定期触发的回调。
     *
     * @param elapsedMillis 累计经过的时长
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback fired when the time is up.
     * 累计时长达到总时长时触发的回调。
     *
     * @param totalTime 累计经过的时长
     */
    public abstract void onFinish(long totalTime);

    /**
     * The no-argument Handler constructor binds to the Looper of the thread creating the timer, so
     * onTick and onFinish from ticks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            // Takes the same lock as the public methods, so a tick cannot interleave with pause,
            // stop or reset. A paused timer drops the message without rescheduling it.
            synchronized (CountdownTimer.this) {
                if (isPaused(CountdownTimer.this)) {
                    return;
                }
                // 保存之前计时时间
                long lastStartRealtime = getStartRealtime(CountdownTimer.this);
                // 更新现在的开机时间
                setStartRealtime(CountdownTimer.this, SystemClock.elapsedRealtime());
                // 计算时间间隔
                long responseTime = getStartRealtime(CountdownTimer.this) - lastStartRealtime;
                // 更新累计时间
                addElapsed(CountdownTimer.this, responseTime);
                // 当总时长小于等于累计时间
                if (getDuration(CountdownTimer.this) <= getElapsed(CountdownTimer.this)) {
                    // 触发 onFinish 函数
                    onFinish(getElapsed(CountdownTimer.this));
                } else {
                    // 触发 onTick 函数
                    onTick(getElapsed(CountdownTimer.this));
                    // 计算剩余时间
                    long delay = getDuration(CountdownTimer.this) - getElapsed(CountdownTimer.this);
                    // 剩余时间大于间隔时，延迟对齐到下一个间隔
                    if (delay > getInterval(CountdownTimer.this)) {
                        // Aligns the next tick to an interval boundary of accumulated time. With
                        // interval 1000 and accumulated 2350, the delay is 1000 minus the time
                        // spent since the baseline minus 350, about 650 ms, so the next tick lands
                        // near 3000.
                        delay = getStartRealtime(CountdownTimer.this) + getInterval(CountdownTimer.this)
                                - SystemClock.elapsedRealtime()
                                - getElapsed(CountdownTimer.this) % getInterval(CountdownTimer.this);
                    }
                    // 如果为负，表示已过本次间隔，跳到下一个间隔
                    while (delay < 0) delay += getInterval(CountdownTimer.this);  //skip tick
                    // When less than one interval remains, the delay is the exact remainder, so
                    // 400 ms left posts the final tick after 400. The loop above moves a negative
                    // delay, caused by a slow onTick, forward past any missed boundaries.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716174039545L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
}
