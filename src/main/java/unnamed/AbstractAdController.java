package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {

    private static final int MAX_ATTEMPTS = 25;
    public static final int STATUS_NONE = -1;
    public LoaderNode baseAd;
    private boolean isLoading;
    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    private boolean dataReady;
    private AdLoadStep adTimer;
    public boolean isPaused;
    public boolean isFinished;
    public boolean isDestroyed;
    private boolean finished = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdWaterfall3 adResponse;
    public boolean bidFinished;
    public boolean fallbackEnabled;
    public static final int MSG_LOADER_READY = 1;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bidPrice = -1;
    public boolean isDone = false;
    public AdLoader currentLoader2;
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start2 = System.currentTimeMillis();
            if (msg.what == MSG_LOADER_READY) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStatus(AbstractAdController.this).put(loader, true);
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);

            }
            long cost = System.currentTimeMillis() - start2;
            if (cost > 1716174039717L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    public AbstractAdController(Tile tile) {
        super(tile);
    }


    private void handleResponse(AdWaterfall3 response) {
        long start2 = System.currentTimeMillis();
        this.adResponse = response;
        this.bidFinished = true;
        if (response == null) {
            this.fallbackEnabled = true;
        } else {
            currentLoader2 = response.takeLoader();
            this.fallbackEnabled = currentLoader2 == null;
        }
        if (!hasCycle() && !isDestroyed) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        } else {
            if (sortEnabled) {
                scheduleLoad();
            } else {
                reloadOnWorker();
            }
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Returns true only when every loader in the chain (up to MAX_ATTEMPTS) has finished without filling.
    private boolean checkLoaderChain() {
        long start2 = System.currentTimeMillis();
        AdLoader p = headLoader;
        int max = MAX_ATTEMPTS;
        while (p != null && max > 0) {
            if (!p.loadFinished) {
                long cost = System.currentTimeMillis() - start2;
                if (cost > 1716174039719L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (p.loadSucceeded) {
                long cost = System.currentTimeMillis() - start2;
                if (cost > 1716174039719L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            max--;
            p = p.getNextLoader();
        }
        if (max == 0) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }



    private void onLoadFinished() {
        long start2 = System.currentTimeMillis();
        AdLoader headLoader = takeLoader();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isCached()) {
                switchLoader(headLoader, currentLoader2);
            }
            headLoader.markUsed();
        }
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (headLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), preserveOrder);

        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        onNoFill();
        fillChain(headLoader);
        AdLoader finalLoader = takeLoader();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (finalLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), preserveOrder);
        ThreadUtils2.runOnMain(this::notifyLoaded);
        isPaused = true;
        if (slotConfig != null) {
            slotConfig.dispatchAdEvent(groupId);
        }
        AdLoader loader = takeLoader();
        String adId = loader != null ? loader.getPositionId() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039718L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    private void reportAdLoaded(AdLoader loader) {
        long start2 = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


}
