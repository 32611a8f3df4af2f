/*
 * Plain record of one bid. Its public fields are filled either by the full constructor or one by
 * one after the no-argument constructor.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价的记录（按竞价优先级保存，一天后过期）
 */
public class BidRecordBean {

    /** 竞价所在的会话 */
    public String sessionId;
    /** 广告源 */
    public String sourceType;
    public String adName;
    public String adId;
    public int priority;
    /** 出价（元） */
    public double ecpm;
    public String bidToken;
    public boolean isBidding;
    public long cacheTime;
    /** 记录时间 */
    public long requestTime;
    /** 该次竞价的广告是否已展示 */
    public boolean isShowed;

    /**
     * Leaves requestTime at 0 and every other field at its default value.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceType, String adName, String adId, int priority,
                         double ecpm, String bidToken, boolean isBidding, long cacheTime) {
        this.sessionId = sessionId;
        this.sourceType = sourceType;
        this.adName = adName;
        this.adId = adId;
        this.priority = priority;
        this.ecpm = ecpm;
        this.bidToken = bidToken;
        this.isBidding = isBidding;
        this.cacheTime = cacheTime;
        // Stamped with the wall-clock time in milliseconds when the record is made.
        this.requestTime = System.currentTimeMillis();
    }
}
