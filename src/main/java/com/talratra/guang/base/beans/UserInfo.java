/*
 * A plain bean with one getter and setter pair per field and no logic of its own. The getter and
 * setter names define the property names that a bean-mapping JSON reader matches against keys, so
 * renaming an accessor changes which key fills that field. Keys missing from the input leave the
 * field at its Java default.
 */
package com.talratra.guang.base.beans;

// The account server's user record (read with fastjson from the user-info answer and its saved copy).
public class UserInfo {

    /**
     * String fields that are never set stay null, and no getter substitutes an empty string, so
     * callers must check for null.
     */
    private String userId;
    private String deviceId;
    private String accessToken;
    private String currentCity;
    /**
     * Both timestamps are longs that default to 0 when absent. Nothing here converts or compares
     * them.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * These ints default to 0, so a 0 cannot be told apart from a value the server never sent.
     */
    private int mustangUserNum;
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String aliUserId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    /**
     * Boolean getters use the is- prefix, so the bean properties are still named bindWeixinFlag
     * and bindAliFlag, matching the fields. Both default to false.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }
}
