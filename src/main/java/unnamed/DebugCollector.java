/*
 * Acts as a LoaderListener that decides whether an ad position config is skipped, using a
 * per-platform switch kept in an MMKV store. shouldSkip reads the config's platform and asks
 * isPlatformBlocked. When the platform is blocked, it writes a five-line warning block naming the
 * platform and ad id, then returns the decision.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class DebugCollector implements LoaderListener {
    /**
     * One tag marks all the block warnings. It is public and static, so the same value can be read
     * outside this class.
     */
    public static final String blockLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean isPlatformBlocked(String platform) {
        long startTime = System.currentTimeMillis();
        // A null or empty platform is never blocked. TextUtils.isEmpty covers both cases, which
        // also keeps toUpperCase from running on null.
        if (TextUtils.isEmpty(platform)) {
            long endTime = System.currentTimeMillis();
            long callTime = endTime - startTime;
            StringBuilder sb = new StringBuilder();
            if (callTime > 1716174039774L) {
                sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return false;
        }

        // The key is the uppercased platform, so "abc" and "ABC" share one switch. A missing key
        // reads as true and is negated to false, so only a stored false blocks the platform.
        boolean boolValue = !MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039774L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return boolValue;
    }

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String platform = config.getAdPlatform();
        boolean block = isPlatformBlocked(platform);
        // The warnings appear only for a blocked platform, and the middle one carries the platform
        // and ad id. In both cases the boolean is returned unchanged.
        if (block) {
            LogUtil.warn(blockLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(blockLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(blockLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId());
            LogUtil.warn(blockLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(blockLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039774L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return block;
    }
}
