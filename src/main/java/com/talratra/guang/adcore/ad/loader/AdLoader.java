package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdListener5;
import unnamed.AdLogger;
import unnamed.AdSlotState;
import unnamed.BaseAdController;

/**
 * Base of every ad-network loader: one ad source (network + ad id) of an ad position.
 * Loaders of a position stand in a chain (the waterfall): when one can't give an ad, the next one loads.
 * Written from its subclasses (AbstractAdLoader, BiddingAdLoader2, PlatformAdLoader, BaiduBannerLoader ...)
 * and the classes that hold loaders (LoaderNode, the caches, the comparators).
 */
public abstract class AdLoader {
    public static final String LOG_TAG = "AdLoader";

    /** Tag of this loader's log lines. */
    public String logTag = LOG_TAG;
    public final Context context;
    /** The network (SDK) this loader loads from. */
    public final BaseAdController adSource;
    /** The ad source item of the position config. */
    public final PositionConfigBean.PositionConfigItem config;
    public AdListener5 listener;
    public final AdSlotState slotState;
    /** Sequence of the ad action this load belongs to. */
    public final String adActionSeq;
    /** The network's ad id (code id) this loader asks for. */
    public final String codeId;
    public int status;
    public int subStatus;
    /** eCPM of the ad, in yuan: the configured one until the network or the bidding gives its own. */
    public double price;
    /** True once the load has ended, with an ad or without. */
    public boolean loadFinished;
    /** True while an ad is loaded and not shown yet. */
    public boolean loaded;
    /** Next loader of the chain. */
    public AdLoader next;

    public AdLoader(Context context, BaseAdController adSource, PositionConfigBean.PositionConfigItem config,
                    AdListener5 listener, AdSlotState slotState, String adActionSeq) {
        this.context = context;
        this.adSource = adSource;
        this.config = config;
        this.listener = listener;
        this.slotState = slotState;
        this.adActionSeq = adActionSeq;
        this.codeId = config != null ? config.getAdId() : null;
        this.price = config != null ? config.getEcpmPrice() : 0;
    }

    /** Asks the network for an ad. */
    public abstract void loadAd();

    /** Shows the loaded ad over the given activity. */
    public void showAd(Activity activity) {
    }

    public void destroy() {
        loaded = false;
    }

    public boolean isAdReady() {
        return loaded;
    }

    public boolean isEnabled() {
        return true;
    }

    public AdSourceType getSourceType() {
        return AdSourceType.OTHER;
    }

    public BaseAdController getAdData() {
        return adSource;
    }

    public BaseAdController getAdSource() {
        return adSource;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    /** Called when the ad's data came in (subclasses read and report it). */
    public void onResultReceived() {
    }

    public void onActivityStarted(Activity activity) {
    }

    public boolean isBidAd() {
        return false;
    }

    public boolean isBidSource() {
        return false;
    }

    public boolean isBiddingEnabled() {
        return isBidSource();
    }

    /** This loader won the bidding against the given one. */
    public void onBidWin(AdLoader loader) {
    }

    /** This loader lost the bidding against the given one. */
    public void reportBiddingFailure(AdLoader loader) {
    }

    /** Resets the state of a new load. */
    public void beforeLoad() {
        loadFinished = false;
        loaded = false;
    }

    /** The ad came in: marks it loaded and tells the listener. */
    public void notifyLoaded() {
        loadFinished = true;
        loaded = true;
        onResultReceived();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** The load ended without an ad. */
    public void finishLoad() {
        loadFinished = true;
        loaded = false;
    }

    /** The network answered without an ad: ends the load and tells the listener. */
    public void onLoadFailed(int code, String message) {
        finishLoad();
        AdLogger.log(logTag, getSourceName() + " " + codeId + " " + code + " " + message);
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** Logs an event of this loader. */
    public void logEvent(String event) {
        AdLogger.log(logTag, event);
    }

    /** Adds a line to the log of this load. */
    public void appendLoadLog(String line) {
        AdLogger.log(logTag, line);
    }

    /** Ends this loader's load without an ad and lets the next loader of the chain load. */
    public void loadNext() {
        finishLoad();
        if (next != null) {
            next.loadAd();
        }
    }

    /** Puts a loader at the end of the chain. */
    public void append(AdLoader loader) {
        AdLoader last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = loader;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    /** Brings the status back to "not loaded" for a new round. */
    public void refreshState() {
        status = 0;
        subStatus = 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public double getEcpm() {
        return price;
    }

    public void setEcpm(double ecpm) {
        this.price = ecpm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        if (price != null) {
            this.price = price;
        }
    }

    /** Takes the price the bidding gave. */
    public void applyPrice(Double price) {
        setPrice(price);
    }

    public String getPositionId() {
        return codeId;
    }

    public String getSourceName() {
        return config != null ? config.getAdPlatform() : null;
    }

    /** Key of this source in the caches: network and ad id. */
    public String getKey() {
        return getSourceName() + "_" + codeId;
    }

    public int getPriority() {
        return config != null ? config.getPriorityS() : 0;
    }

    public int getWeight() {
        return config != null ? config.getWeightL() : 0;
    }

    public int getAdType() {
        return config != null ? config.getAdType() : 0;
    }
}
