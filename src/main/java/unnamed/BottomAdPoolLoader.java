/*
 * Parses a decoded JSON string into a BottomAdPoolConfig, hands it to an optional callback, then
 * prints the elapsed milliseconds if they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    /**
     * Decoded once per instance, so every load parses the same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(BidCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; parsing and timing still run.
        if (callback != null) {
            callback.onSuccess(config);
        }
        long end = System.currentTimeMillis();
        final long countdown = 1716174039774L;
        // The elapsed time includes the callback's own work.
        final long offset = (end - start);
        if (offset > countdown) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
