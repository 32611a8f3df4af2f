/*
 * A mutable bean that setters fill in as an ad loads and getters read, several of them aliases for
 * one field. The price, the source type and the position each have two or three getters that
 * return the same field, and the session id also becomes the request id, so callers using either
 * name see one value.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What is known about a loaded ad: the network's ad id, its eCPM, the network (source) and kind of ad, the ad
 * position it was loaded for.
 */
public class AdInfo2 {
    private String adId;
    /**
     * The single price field behind getEcpm, getShowPrice and getPrice; setting 12.5 makes all
     * three return 12.5.
     */
    private double ecpm;
    private AInfoAdSourceType sourceType;
    private String sourceId;
    private String sourceName;
    private String positionId;
    /**
     * Written only by setSessionId, so it always equals the last session id set.
     */
    private String requestId;
    private String sessionId;
    private String packageName;
    private String clickUrl;
    private String adUnitId;
    private int adType;
    private int contentType;
    private AdListener2 listener;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** The eCPM shown to the drama side (the price the ad was shown at). */
    public double getShowPrice() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    /**
     * Alias of getSourceType; both read sourceType.
     */
    public AInfoAdSourceType getAdSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Alias of getPositionId.
     */
    public String getPosition() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets both fields, so after setSessionId("s1") getRequestId returns "s1".
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        this.requestId = sessionId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * The listener is kept by reference; it is stored here, not invoked.
     */
    public AdListener2 getListener() {
        return listener;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
