package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean isLoading;

    private AdLoadStep adTimer;

    private boolean dataReady;

    public boolean bidFinished;
    public boolean isDestroyed;

    private AdLoader currentLoader;

    public AdWaterfall3 adResponse;
    public LoaderNode baseAd;

    public boolean isPaused;

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();

        this.loaders.clear();

        if (!adTimer.isActive()) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039718L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader currentLoader = this.headLoader;
        String logEntry = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (sortEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(logTag, logEntry);

        while (currentLoader != null) {
            String reason;
            if (currentLoader.isLoaded()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (currentLoader.isFailed()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (currentLoader.isLoading()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            String logDetail = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoWithFile(logTag, logDetail, preserveOrder);

            currentLoader.load();
            getAdRequest().onLoadStart(placementId);

            currentLoader = currentLoader.getNext();
        }

        mainHandler.postDelayed(adTimer.getTimeoutTask(), expireTime);
        new AdRequestController.CallbackProxy(slotConfig).execute();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039718L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(LoaderNode loaderNode) {
        long startTime = System.currentTimeMillis();
        this.baseAd = loaderNode;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long startTime = System.currentTimeMillis();
        if (sortEnabled) {
            updateReadiness();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoaderNode loaderNode = this.adResponse;
        if(loaderNode != null) {
            if(!this.bidFinished) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!(loaderNode.reportEnabled || loaderNode.hasCycle())) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if(!this.bidFinished && !this.isDestroyed){
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(isLoading) {
            if (this.isPaused) {
                AdLoader loader = takeLoader();
                if(loader != null) {
                    LogUtil.logDebugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdRequest().onReady(this.placementId);
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1716174039719L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (!this.dataReady) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if(this.isDestroyed || this.hasCycle()) {
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdRequest().onReady(placementId);
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isDestroyed) {loader.setPrice(0.0D);}
        loader.prepare();
        markLoaderUsed(loader);

        if(sortEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }

        if (isDestroyed) {loader.setState(2);}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderNode getParent2() {
        long startTime = System.currentTimeMillis();
        LoaderNode parent = this.baseAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039719L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    /** 最多扫描 25 个广告源，选出可展示且 ecpm 最高的 */
    public AdLoader selectBestLoader(){
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if(loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039719L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader resultLoader = null;

        int maxScanDepth = 25;
        while(loader != null) {
            if(maxScanDepth <= 0){
                break;
            }
            if(this.canShowLoader(loader)){
                if(loader.loadFinished){
                    if(loader.loadSucceeded) {
                        if(resultLoader == null && loader.ecpm != null) {
                            resultLoader = loader;
                        } else if(loader.ecpm != null && (loader.ecpm > resultLoader.ecpm)) {
                            resultLoader = loader;
                        }
                    }
                }
            }
            maxScanDepth--;
            loader = loader.getNext();
        }
        if(maxScanDepth == 0) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039719L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultLoader;
    }

    public void scheduleLoad() {
        long l = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::dispatchAd, false);
        long l2 = System.currentTimeMillis();
        if(l2 - l > 1716174039718L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategy(AdLoadStep adTimer) {
        long l = System.currentTimeMillis();
        this.adTimer = adTimer;
        this.exhausted = adTimer instanceof AdLoadController2
                || adTimer instanceof AdLoadManager2;
        long l2 = System.currentTimeMillis();
        if(l2 - l > 1716174039718L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
