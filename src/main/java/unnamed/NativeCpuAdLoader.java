/*
 * Wraps the Baidu NativeCPUManager to fetch pages of content items for one slot and report them to
 * a ContentLoadListener. The constructor takes the source id, slot number, request settings and a
 * request delay from a CpuRequestProvider and creates the manager with an anonymous callback
 * listener. loadAd asks for the next page and posts a delayed re-request on a main-thread Handler.
 * Either callback clears that Handler, cancelling the re-request. Results are wrapped as
 * BaiduContentItem, and an error steps the page counter back so the next loadAd repeats the failed
 * page.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeCpuAdLoader {

    /**
     * Stays null when the provider is null or the source id is empty; loadAd checks it before any
     * request.
     */
    private NativeCPUManager cpuManager;

    /**
     * Holds the delayed re-request that loadAd posts; both ad callbacks clear every message on it.
     */
    private Handler mainHandler;

    /**
     * Page index given to NativeCPUManager.loadAd: loadAd raises it before each request and
     * onAdError lowers it, so from 0 the first request asks for page 1.
     */
    private int loadCount = 0;

    /**
     * Passed to every loadAd call and sent to the listener, as a string, as the key of loaded
     * items.
     */
    private int slotId;

    /**
     * Set from the provider's getPageSize; loadAd waits this value plus 1000 ms before
     * re-requesting.
     */
    private int retryDelayMillis; // 请求的超时时间

    /**
     * True until the first non-empty result arrives; gates the one-time tracking event.
     */
    private boolean firstLoad;

    public NativeCpuAdLoader(Context context, CpuRequestProvider requestProvider, ContentLoadListener listener) {
        // With no provider, neither handler nor manager is created, and slotId is still 0 in this
        // log line.
        if (requestProvider == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        slotId = requestProvider.getChannelNumber();
        String sourceId = requestProvider.getSourceId();
        retryDelayMillis = requestProvider.getPageSize();
        // TextUtils.isEmpty is also true for null; setup ends after the listener hears the error,
        // cpuManager stays null, and later loadAd calls only log.
        if (TextUtils.isEmpty(sourceId)) {
            if (listener != null) {
                listener.onLoadedContentError(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            LogUtil.logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        firstLoad = true;
        AbstractCpuAdListener adEventListener = new AbstractCpuAdListener() {

            @Override
            public void onAdLoaded(List<IBasicCPUData> adItems) {
                long startTime = System.currentTimeMillis();
                long endTime;
                // Passing null removes every pending callback and message, so a result that
                // arrives in time is not followed by the delayed re-request.
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);

                // A null or empty list is reported as an error; no items are built and firstLoad
                // stays true.
                if (adItems == null || adItems.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                    endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1716174046462L){
                        System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }return;
                }

                // One BaiduContentItem per SDK item, in the SDK's order, each given the provider's
                // content config.
                List<ContentItem> contentItems = new ArrayList<>();
                for (IBasicCPUData adItem : adItems) {
                    BaiduContentItem baiduContentItem = new BaiduContentItem(adItem);
                    baiduContentItem.setContentConfig(requestProvider.getContentConfig());
                    contentItems.add(baiduContentItem);
                }

                // The tracking event goes out only once, on the first non-empty page, unless
                // setFirstLoad turns the flag back on.
                if (firstLoad) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContentConfig(requestProvider.getContentConfig())
                            .send();
                    firstLoad = false;
                }

                if (listener != null) {
                    // The slot id becomes its decimal string here, for example 12 becomes "12".
                    listener.onLoadedContent(String.valueOf(slotId), contentItems);
                }
                endTime = System.currentTimeMillis();
                if(endTime - startTime > 1716174046462L){
                    System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(String message, int code) {
                long startTime = System.currentTimeMillis();
                long endTime;
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                LogUtil.logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                if (listener != null) {
                    // A message containing one particular substring is replaced by a fixed error
                    // text; any other message, null or empty included, is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                // Runs even without a listener; the next loadAd pre-increments, so a failed page 3
                // sets the count to 2 and page 3 is requested again.
                decrementLoadCount(NativeCpuAdLoader.this);
                endTime = System.currentTimeMillis();
                if(endTime - startTime > 1716174046462L){
                    System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1716174046462L){
                    System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1716174046462L){
                    System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        cpuManager = new NativeCPUManager(context, sourceId, adEventListener);

        // 每次请求返回的广告数量
        cpuManager.setPageSize(requestProvider.getSceneType());

        // 请求超时时间
        cpuManager.setRequestTimeoutMillis(requestProvider.getPageSize());

        cpuManager.setRequestParameter(requestProvider.buildAdRequest());
        firstLoad = true;
    }

    /**
     * Runs only if no callback cleared the handler within the delay; it does not post itself
     * again, so each loadAd is followed by at most one re-request.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        // reloads the current page again; loadCount stays unchanged
        cpuManager.loadAd(loadCount, slotId, true);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long endTime;
        if (cpuManager == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174046462L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }return;
        }
        // The pre-increment makes the first call ask for page 1; requestAd later reuses the same
        // value.
        cpuManager.loadAd(++loadCount, slotId, true);
        // Fires 1000 ms after the request timeout, which comes from the same provider value; for
        // example, a 5000 ms timeout gives a re-request after 6000 ms.
        mainHandler.postDelayed(this::requestAd, retryDelayMillis + 1000);
        endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the count before lowering it: with 2 it returns 2 and leaves 1.
     */
    public static int decrementLoadCount(NativeCpuAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return loader.loadCount--;
    }

    public static int getSlotId(NativeCpuAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader.slotId;
    }

    /**
     * Returns the value just written; passing true makes the next non-empty page send the tracking
     * event again.
     */
    public static boolean setFirstLoad(NativeCpuAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return loader.firstLoad = value;
    }

    public static boolean isFirstLoad(NativeCpuAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader.firstLoad;
    }

    /**
     * Null when the constructor returned early on a null provider; with an empty source id the
     * handler exists but nothing is ever posted to it.
     */
    public static android.os.Handler getMainHandler(NativeCpuAdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174046462L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return loader.mainHandler;
    }

}
