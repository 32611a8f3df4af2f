/*
 * Subclasses PlatformAdLoader to add logging around ad loading, with no state of its own. logEvent
 * writes a debug line naming this class, codeId, sourceId and a placement id, falling back to the
 * platform name when that id is missing. loadAd runs the parent load, then logs the placement id
 * at info level. Both methods time themselves and print the elapsed milliseconds only past a fixed
 * limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * Loader that logs its placement details.
 **/
public class AdReportTask extends PlatformAdLoader {

    public AdReportTask(Context context,
                        BaseAdController controller,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener5 listener,
                        AdSlotState adSlotState,
                        String loaderUuid
    ) {
        super(context, controller, positionConfigItem, listener,adSlotState,loaderUuid);
    }


    @Override
    public void logEvent(String desc) {
        // Read before any work, so the elapsed check covers formatting and logging.
        long startTime = System.currentTimeMillis();
        // 未获取到placementId时，使用广告平台名称
        String placementId = this.placementId;
        // A local copy keeps the fallback from overwriting the field; TextUtils.isEmpty treats
        // null as empty.
        if (TextUtils.isEmpty(placementId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)){
            placementId = this.platformName;
        }
        // Arguments fill the format in order: class simple name, codeId, sourceId, placement id.
        String format = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdReportTask.class.getSimpleName(), codeId, sourceId, placementId);
        LogUtil.logDebug(this.logTag, format);

        long endTime = System.currentTimeMillis();
        // For example, 5 ms elapsed stays below the limit and prints nothing.
        if (endTime - startTime > 1716174039777L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The parent load runs first; the log then reads the field, not logEvent's fallback.
        super.loadAd();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

        String description = StringDecoder.decode(new byte[]{}, new byte[]{})
                + placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039776L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
