package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {
    public boolean bidFinished;
    public LoaderNode baseAd;
    public boolean isDestroyed;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoWithFile(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(loader.getPriority()), loader.sourceId, loader.getEcpm(), loader.getSourceInfo().getCode()),
                preserveOrder);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getFinalPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (sortEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!isDestroyed || bidFinished) {
            onNoFill();
        }
        markLoaderUsed(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reloadOnWorker() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postToAsyncThread(() -> {
            loadNext();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        LoaderNode ad = this.baseAd;
        if (ad != null) {
            ad.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loaderHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039719L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain (at most 25 steps); false as soon as a loader has neither failed nor loaded successfully.
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        AdLoader p1 = this.headLoader;
        int iterationLimit = 25;
        AdLoader next;
        Boolean state;
        boolean ready;
        while (p1 != null && iterationLimit > 0) {
            next = p1;
            state = this.loaderStates.get(next);
            ready = (next.isLoadSucceed() && Boolean.TRUE.equals(state));

            if (!next.loadFailed && !ready) {
                long elapsed = System.currentTimeMillis() - startTime;
                boolean z = false;
                if (elapsed > 1716174039718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return z;
            }
            iterationLimit--;
            p1 = next.getNextLoader();
        }
        if (iterationLimit == 0 && LogUtils.isEnabled()) {
            LogUtils.logDebugThrowable(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void update(Observable observable, Object arg) {
        long l1 = System.currentTimeMillis();
        if (!(arg instanceof AdSpec)) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716174039719L) {
                System.out.println(l2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSpec event = (AdSpec) arg;
        String name = event.adUnitId;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            LogUtils.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                reloadSorted();
            } else {
                reloadOnWorker();
            }
            onNoFill();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            appendBuffer(event.mediaInfo);
            handleResponse(event.mediaInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(name)) {
            LogUtils.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.weight);
            ThreadUtils2.runOnMain(() -> {
                applyTimeout(event);
            });
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            LogUtils.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                reloadSorted();
            } else {
                reloadOnWorker();
            }
        }

        long l4 = System.currentTimeMillis() - l1;
        if (l4 > 1716174039719L) {
            System.out.println(l4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void switchLoader(AdLoader p1, AdLoader p2);
}
