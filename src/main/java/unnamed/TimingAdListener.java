/*
 * Ad listener whose callbacks do nothing beyond timing themselves: each reads the clock twice and
 * prints the elapsed milliseconds with a decoded string only when that cost exceeds a fixed
 * constant. It fits wherever an AdListener3 is required but no reaction to show, close, load,
 * click, expose or load-result events is wanted.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class TimingAdListener implements AdListener3 {
    @Override
    public void onAdShow(ContentAdType adType, String pageType) {
        // Start and end are read back to back, so cost is the time of one clock call, normally 0
        // or 1 ms, far below the constant.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClose() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public void onAdLoad(ContentAdType ad) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClick(ContentAdType ad) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdExpose(ContentAdType ad) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns "" as the source name, not null, so callers can use it without a null check.
     */
    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return "";
    }

    @Override
    public void onLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoadedError(String errMessage) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174046442L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
