package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdRequestController {

    private static final int BIT_1 = 0b00000001;   // 0x0001 对应 1

    private static final int BIT_4 = 0b00000100;   // 0x0004 对应 4

    private static final int BIT_16 = 0b00010000;  // 0x0010 对应 16

    private static final int BIT_32 = 0b00100000;

    private static final int BIT_64 = 0b01000000;

    private static final int BIT_128 = 0b10000000;

    private static final int BIT_256 = 0b100000000;

    private static final int BIT_2048 = 0b100000000000;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String vAdPosId;

    private String adPositionTypeName;

    private long lastLoadTime;

    public String adPosition;

    private LoaderNode adConfig2;

    private Context context;



    public static class AdSlotConfigCallback implements ConfigCallback {
        private final String adId;
        private final AdRequestController manager;

        AdSlotConfigCallback(AdRequestController manager, String adId) {
            this.manager = manager;
            this.adId = adId;
        }

        @Override
        public void logEvent(int event, String message) {
            long log1 = System.currentTimeMillis();
            if (manager == null || manager.isLoading()) {
                long log2 = System.currentTimeMillis() - log1;
                if (log2 > 1716174039846L) {
                    System.out.println(log2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdRequestController.getCallback(manager) != null) {
                AdRequestController.getCallback(manager).logEvent(event, message);
            }
            ConfigSnapshot snapshot = manager.getRecord(adId);
            long startTime = snapshot.getByteCount();
            if (event == -2) {
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logError(null, AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + " " + message);
            }
            long time = SystemClock.uptimeMillis() - startTime;
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
            AdPositionStrategy entry = new AdPositionStrategy();
            entry.setSelection(manager.hashCode());
            entry.setAdId(adId);
            entry.setPositionId(AdRequestController.getPositionId(manager));
            entry.setUpdatedAt(startTime);
            if (manager.isPreload()) {
                entry.setLastMark(AdRequestController.getStartTime(manager));
            } else {
                entry.setLastMark(SystemClock.uptimeMillis());
            }
            if (manager.isFlag4Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isPreload()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag1024Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowing()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag512Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag2048Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            entry.setLevel(event);
            entry.setTitle(message);
            entry.setFlagsBinary(manager.getFlagsBinary());
            if (AdRequestController.getAdCallback(manager) != null) {
                entry.setPayload(AdRequestController.getAdCallback(manager).getSizes());
            }
            ReportHelper2.reportExtended(entry);
            EventTracker2.create(AdRequestController.getContext(manager)).record(3, AdRequestController.getPositionId(manager), "", "", message);
            ThreadUtils2.runOnMain(() -> manager.handleLoadError(message));
            long log2 = System.currentTimeMillis() - log1;
            if (log2 > 1716174039846L) {
                System.out.println(log2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



}
