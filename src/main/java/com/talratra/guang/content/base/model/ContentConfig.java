/*
 * Serializable settings for a content placement, read by fastjson. The JSONField annotations map
 * the remote keys onto the differently named ad code fields, while the other fields bind by their
 * own names. getChannelId turns the first channel entry into an int, with a fallback. The session
 * id is created lazily and then kept until it is replaced.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtils;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {
    public String platform;
    public List<String> channelIds;
    public String adPosId;
    public String contentPosId;
    public String contentPosName;
    public String promoteId;
    public String prdId;
    public String stgId;
    public String audienceId;
    public String style;
    public String sourceId;
    public String type;

    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;


    // Returns the first channel id as an int, or 1090 when missing or not a number.
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046427L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 1090;
        }
        // Only index 0 is read: for ["205", "7"] the result is 205 and the later entries are
        // ignored.
        String cId = channelIds.get(0);
        // Also catches a null element, since TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(cId)) {
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046427L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 1090;
        }
        try {
            // Text such as "abc", " 12" or "3000000000" throws NumberFormatException and ends in
            // the 1090 return; "+12" parses to 12.
            int channelId = Integer.parseInt(cId);
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046427L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return channelId;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis()-currentTimeMillis;
            if(elapsed> 1716174046427L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 1090;
        }
    }

    /**
     * Not transient, so a generated id is kept with the object when it is Java-serialized.
     */
    private String mSessionId ;

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Generates an id only when empty, so repeated calls return the same id. Passing null or
        // an empty value to setSessionId makes the next call generate a fresh one.
        if(TextUtils.isEmpty(mSessionId)){
            mSessionId = ReportUtils.generateRequestId();
        }
        String sessionId = mSessionId;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046427L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis()-currentTimeMillis;
        if(elapsed> 1716174046427L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
