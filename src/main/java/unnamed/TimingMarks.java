/*
 * Records named points in time for one measured run and reports the durations between pairs of
 * them. Each setter stores SystemClock.elapsedRealtime(), milliseconds since boot that wall-clock
 * changes don't move, so marks can be subtracted directly. The duration methods subtract one mark
 * from its partner and clamp at zero, so marks set in reverse order, or an unset end mark still at
 * 0, give 0 rather than a negative span. lastMark falls back to doneMark in lastToBaseElapsed and
 * getFinalMark. The clock offset is only stored and returned, never used in a calculation.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 统一管理各个关键时间点
 */
public class TimingMarks {

    /**
     * Reference point for lastToBaseElapsed and the value getBaseMark returns; it stays 0 until
     * setBaseMark is called.
     */
    private long baseMark;
    /**
     * Start of the span startToEndElapsed measures, closed by endMark.
     */
    private long startMark;
    /**
     * Start of the span readToFetchElapsed measures, closed by readMark.
     */
    private long fetchMark;
    /**
     * End of the span prepToOpenElapsed measures from openMark.
     */
    private long prepMark;
    private long openMark;
    private long readMark;
    /**
     * End of the span loadToPauseElapsed measures from pauseMark.
     */
    private long loadMark;
    private long pauseMark;
    /**
     * Start of the span syncToResumeElapsed measures, closed by syncMark.
     */
    private long resumeMark;
    private long syncMark;

    /**
     * Start of the span closeToFlushElapsed measures, closed by closeMark.
     */
    private long flushMark;
    /**
     * End of the span stopToWriteElapsed measures from writeMark.
     */
    private long stopMark;
    private long writeMark;
    private long closeMark;
    private long commitMark;
    /**
     * Fallback end for base-relative timing, used when lastMark is unset or not after baseMark.
     */
    private long doneMark;
    /**
     * Preferred end for base-relative timing; 0 means not set, which getFinalMark checks
     * explicitly.
     */
    private long lastMark;
    private long endMark;
    /**
     * Supplied by the caller rather than measured, and not applied to any mark or duration in this
     * class.
     */
    private long timeOffset;    // 时钟偏差


    //==========================================================================


    // ---------- 设置各个时间点 ----------


    public void setStartMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime();
        // Each call overwrites the field, so calling a setter twice keeps only the later time.
        this.startMark = now;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setBaseMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // Setting the base after both lastMark and doneMark makes lastToBaseElapsed report 0.
        this.baseMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setFetchMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // fetchMark has to be set before readMark; in the reverse order readToFetchElapsed clamps
        // to 0.
        this.fetchMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setPrepMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // prepMark is the later point of its pair, so it belongs after setOpenMark.
        this.prepMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setOpenMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        this.openMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setReadMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // If readMark is set while fetchMark is still 0, the span is the whole time since boot:
        // readMark 90000 with fetchMark unset gives 90000.
        this.readMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setLoadMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // loadMark ends the span that setPauseMark begins.
        this.loadMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setWriteMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // writeMark begins the span that setStopMark ends.
        this.writeMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setCloseMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        this.closeMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setDoneMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // doneMark is read only when lastMark is unset or not after baseMark.
        this.doneMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setStopMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        this.stopMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setPauseMark () {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        this.pauseMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setResumeMark() {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // resumeMark begins the span that setSyncMark ends.
        this.resumeMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setSyncMark() {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        this.syncMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setFlushMark() {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // flushMark begins the span that setCloseMark ends.
        this.flushMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setLastMark() {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // Once lastMark is non-zero, getFinalMark returns it and ignores doneMark.
        this.lastMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    public void setEndMark() {
        long start = System.currentTimeMillis(),
             now = SystemClock.elapsedRealtime(),
             elapsed = System.currentTimeMillis() - start;
        // endMark closes the span begun by setStartMark.
        this.endMark = now;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }

    // 时钟偏差
    public void setTimeOffset(long timeOffset) {
        long start = System.currentTimeMillis();
        // Any sign is accepted and the value is kept exactly as passed.
        this.timeOffset = timeOffset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return;
    }


    // ---------- 计算测量数 ----------


    // startMark ~ endMark
    public long startToEndElapsed() {
        long start = System.currentTimeMillis();
        // Math.max clamps at zero: endMark 5200 and startMark 5000 give 200, while an unset
        // endMark gives 0 - 5000, which is reported as 0.
        long result = Math.max(0, this.endMark - this.startMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // fetchMark ~ readMark
    public long readToFetchElapsed() {
        long start = System.currentTimeMillis();
        // Same clamping rule; fetchMark 1000 and readMark 1450 give 450.
        long result = Math.max(0, this.readMark - this.fetchMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }


    // writeMark ~ stopMark
    public long stopToWriteElapsed() {
        long start = System.currentTimeMillis();
        // The name lists the later mark first; the subtraction is stopMark minus writeMark.
        long result = Math.max(0, this.stopMark - this.writeMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // baseMark ~ lastMark，lastMark 不晚于 baseMark 时改用 doneMark
    public long lastToBaseElapsed() {
        long start = System.currentTimeMillis();
        // Example: baseMark 1000, lastMark 0, doneMark 1800 gives 0 - 1000, which is not positive,
        // so doneMark is used and the result is 800. A difference of exactly 0 also triggers this
        // fallback.
        long result = this.lastMark - this.baseMark;
        if (result <= 0L) result = this.doneMark - this.baseMark;
        // If doneMark is also unset or before baseMark, the difference stays negative and is
        // reported as 0.
        if (result <  0L)  result = 0L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }


    // --------------------- 获取两个时间点差值 ---------------------


    // resumeMark ~ syncMark
    public long syncToResumeElapsed() {
        long start = System.currentTimeMillis();
        long result = Math.max(0,this.syncMark - this.resumeMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // flushMark ~ closeMark
    public long closeToFlushElapsed() {
        long start = System.currentTimeMillis();
        long result = Math.max(0,this.closeMark - this.flushMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // openMark ~ prepMark
    public long prepToOpenElapsed() {
        long start = System.currentTimeMillis();
        // The subtraction is prepMark minus openMark, so openMark is the expected earlier point.
        long result = Math.max(0,this.prepMark - this.openMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // pauseMark ~ loadMark
    public long loadToPauseElapsed() {
        long start = System.currentTimeMillis();
        // pauseMark is subtracted from loadMark, so pause is the earlier point of this pair.
        long result = Math.max(0,this.loadMark - this.pauseMark);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }


    // --------------------- 获取指定时间点 ---------------------


    // 取 baseMark
    public long getBaseMark() {
        long start = System.currentTimeMillis();
        long result = this.baseMark;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // 取时钟偏差
    public long getTimeOffset() {
        long start = System.currentTimeMillis();
        long result = this.timeOffset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return result;
    }

    // 取 lastMark，未设置时取 doneMark
    public long getFinalMark() {

        long start = System.currentTimeMillis();
        long last = this.lastMark;

        // Zero is the field default, so it is read as never set; doneMark is returned instead, and
        // it may itself still be 0.
        if (last != 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040450L) {
                 System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return last;
        }

        long done = this.doneMark;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040450L) {
             System.out.println(elapsed + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return done;
    }


}
