package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context;
    private final AdLoadController adCacheManager;
    private AdCacheEntry adCallback3;

    public static final class CallbackProxy {


        private final AdRequestController manager;

        public CallbackProxy(AdRequestController manager) {
            this.manager = manager;
        }


        public void reportEcpm(double ecpm, String eventName, String adType) {
            long tming = System.currentTimeMillis();
            ReportInfo reportInfo = manager.getRecord(adType).getReportInfo();
            if (reportInfo != null) {
                reportInfo.setEcpm(ecpm);
                reportInfo.setOriginalEcpm(ecpm);
                reportInfo.setEventName(eventName);
                reportInfo.setOriginalEventName(eventName);
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addCallback(AdLoaderSupport.AdLoaderHolder holder) {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).addHolder(holder);
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void onResume() {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).markFailed();
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void onPause() {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).markPending();
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long tming = System.currentTimeMillis();
            boolean ready = AdRequestController.isAdReady(manager);
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    public static class AdSlotConfigCallback implements ConfigCallback {

        private final String adId;
        private final AdRequestController manager;

        public AdSlotConfigCallback(AdRequestController manager, String adId) {
            this.adId = adId;
            this.manager = manager;
        }

        private void notifyFailedWithBean(PositionConfigBean model) {
            long tming = System.currentTimeMillis();
            manager.appendLog(model.getAdPosName());
            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(model.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void notifyFailed(String msg) {
            long tming = System.currentTimeMillis();
            manager.appendLog(msg);
            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        private void handleFailure() {
            long tming = System.currentTimeMillis();
            if (manager.isFlag4Set()) {
                LogUtil.logInfo(AdRequestController.getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.loadAd(adId);
            }

            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getAdId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) +

                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String adPosition;

    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();


    private final String aliasPositionId;
    private final Handler mainHandler;
    private LabelHolder adConfig;
    private AdSlotState adCallback;
    private final String positionId;
    private String logTag;
    private int retryCount;
    private final AtomicBoolean inFlight;
    private String vAdPosId;
    private StringBuilder logBuilder;
    public volatile boolean adPending;
    private long cacheTime;

    public String getRetryCount() {
        long tming = System.currentTimeMillis();
        String count = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }



    public String getText() {
        long tming = System.currentTimeMillis();
        String text = adPosition;
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }


    public boolean isLoaded() {
        long tming = System.currentTimeMillis();
        boolean loaded = hasFlag(2);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }


    public String appendLog(String message) {
        long tming = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(message);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean hasError() {
        long tming = System.currentTimeMillis();
        boolean error = hasFlag(32);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    private static final int BIT_1 = 1 << 0; // 1
    private static final int BIT_2 = 1 << 1; // 2
    private static final int BIT_4 = 1 << 2; // 4
    private static final int BIT_8 = 1 << 3; // 8
    private static final int BIT_32 = 1 << 5; // 32
    private static final int BIT_256 = 1 << 8; // 256

    public AdRequestController(Context context, @NonNull LabelHolder adConfig, AdSlotState callback) {
        this(context, adConfig, callback, null);
    }

    public AdRequestController(Context context, @NonNull LabelHolder adConfig, AdSlotState callback, AdListener5 listener3) {
        this.context = context;

        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigCache2.getInstance().hasPosition(adConfig.getRawLabel())) {
            this.aliasPositionId = adConfig.getRawLabel();
            this.positionId = AdConfigCache2.getInstance().getPositionId(this.aliasPositionId);
        } else {
            this.aliasPositionId = null;
            this.positionId = adConfig.getRawLabel();
        }

        adCallback = callback;
        initPipeline(listener3);
        this.adConfig = adConfig;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.inFlight = new AtomicBoolean(false);
        adCacheManager = new AdLoadController(this.positionId);
        this.adPending = false;
    }

}
