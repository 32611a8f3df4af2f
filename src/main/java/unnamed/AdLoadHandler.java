package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler extends BaseAdManager {


    public AdLoadHandler(Tile tile, PositionConfigBean positionConfigBean) {
        super(tile, positionConfigBean);
        description = StringDecoder.decode(new byte[]{}, new byte[]{}) + context + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + overlay + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return true;
    }

    @Override
    public boolean isExpired2() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return false;
    }

    @Override
    public void onActivityState(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public boolean shouldSkip(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return false;
    }

    @Override
    public void onLoadStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isReady()) {
            LogUtil.logInfo(tag, description + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long callTime = endTime - startTime;
            StringBuilder sb = new StringBuilder();
            if (callTime > 1716174039747L) {
                sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return;
        }

        super.onLoadStart(adLoader);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onLoadFinish(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(tag, description + StringDecoder.decode(new byte[]{}, new byte[]{}), withFile);

        if (succeedLoader == null) {
            dispatchResult(callback, adLoader);
        } else {

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLoad(adLoader, false);

            dispatchResult(callback, adLoader);

            handleSucceed(adLoader);
        }

        super.onLoadFinish(adLoader);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

}
