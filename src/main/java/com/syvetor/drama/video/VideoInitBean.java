/*
 * Carries the video-answer screen's configuration: feature flags, answer layout values, ad start
 * and interval counts, ad code ids, icon URLs and an optional game type. ListVideoAdapter reads
 * the two draw-ad ids, the draw-ad start and interval, and answerBottom from it once, in its
 * constructor. Apart from plain getters and setters, the class is Parcelable: writeToParcel,
 * readFromParcel and the Parcel constructor move 21 values in one shared order, and toString lists
 * those same values in that order.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    private boolean active;
    private int activeType;
    private boolean showAnswerTips;
    private int height;

    //answer align screen bottom
    private int answerBottom;
    private boolean newly;//最新
    private boolean saveList;//缓存列表
    //封顶答对数
    private int correctTotal;
    private boolean canSkipReward;
    private int adVideoStart;
    private int adVideoInterval;
    /**
     * Copied into ListVideoAdapter together with adDrawInterval when the adapter is built.
     */
    private int adDrawStart;

    private int adDrawInterval;
    private int answerInterval;

    // ad code Id
    private int adDrawId1;
    private int adDrawId2;
    //广告icon
    private String adIconUrl;
    private String adBoxIconUrl;

    //配置游戏类型
    private Integer gameType;

    //广告间隔时间
    private int adVideoIntervalTime;

    private int adBoxStart;
    private int adBoxInterval;

    /**
     * These constants are declared beside the fields, but the fields start at Java defaults
     * (zero), not at these values, unless a setter assigns them.
     */
    public static final int DEFAULT_AD_TYPE = 2;
    public static final int DEFAULT_AD_DRAW_ID1 = 1;
    public static final int DEFAULT_AD_DRAW_ID2 = 2;

    public static final int DEFAULT_AD_DRAW_START = 1;
    public static final int DEFAULT_AD_DRAW_INTERVAL = 0;

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean isSaveList() {
        return saveList;
    }

    /**
     * ListVideoAdapter copies the ad ids at construction, so a change made after an adapter is
     * built does not reach that adapter.
     */
    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return height;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    /**
     * Like the ad ids, this is read only when a ListVideoAdapter is constructed.
     */
    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }


    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    /**
     * Changing this after an adapter exists has no effect on it, since the adapter keeps its own
     * copy.
     */
    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean isShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    /**
     * May return null; unboxing the result into an int would then throw NullPointerException.
     */
    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean isActive() {
        return active;
    }


    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public boolean isCanSkipReward() {
        return canSkipReward;
    }

    /**
     * Any new parcelled field should be added here too if the dump is to stay complete; closing
     * quote characters follow the two URL values.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newly +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString and readString keep a null URL as null.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue puts a type tag ahead of the value, so it takes a different amount of space
        // than writeInt and must be paired with readValue.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * Refills an existing instance, reading the same 21 values in the order writeToParcel wrote
     * them.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // readValue returns Object; the cast turns it back into Integer and a null stays null.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    /**
     * Leaves booleans false, numbers 0 and the strings and gameType null until setters run.
     */
    public VideoInitBean() {
    }

    /**
     * Repeats the read order of readFromParcel; any change to the field order must be made in both
     * readers and in writeToParcel together.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, for example when the bean
     * travels in an Intent extra.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}
