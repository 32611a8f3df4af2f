// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.BaiduNativeManager (feed and express ad loader), written
// from the project's callers: each load answers on the main looper with one placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean useVideoCache) {
        this.context = context;
    }

    public void setAppSid(String appSid) { }

    /**
     * Always answers exactly one placeholder ad and never calls onNativeFail or onNoAd, unlike the
     * SDK, which fetches ads from its server.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        main.post(() -> {
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse());
            listener.onNativeLoad(ads);
        });
    }

    /**
     * Likewise one ExpressResponse, never a failure.
     */
    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        main.post(() -> {
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
