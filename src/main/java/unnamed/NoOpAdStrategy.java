/*
 * Ad controller for a placeholder source that never serves ads. It reports itself paused, refuses
 * to show or offer ads at any position, ignores load requests and returns a fixed source name. It
 * keeps no state, so its answers never change between calls or with arguments.
 */
package unnamed;

import android.content.Context;

/**
 * 空操作广告控制器
 */
public class NoOpAdStrategy extends BaseAdController {
    /**
     * 判定广告是否处于暂停状态。
     *
     * @return 总是返回true。
     */
    @Override
    public boolean isPaused() {
        // Paused no matter what doLoad received before, since no state is recorded.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * 加载广告，本方法不执行任何操作。
     *
     * @param activity 上下文。
     * @param avto 请求配置。
     */
    @Override
    public void doLoad(Context activity, AdRequestConfig avto) {
        // No request is made and nothing here triggers any callback, so code waiting on a load
        // result gets nothing from this call.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 判断是否可以显示广告。
     *
     * @param position 位置。
     * @return 总是返回false，表示无法显示广告。
     */
    @Override
    public boolean canShowAd(int position) {
        // The position is ignored, so any value, including negative ones, yields false.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * 获取广告源名称。
     *
     * @return 广告源名称。
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded on each call rather than stored in a field.
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 广告是否可用。
     *
     * @param position 位置。
     * @return 总是返回false，表示广告不可用。
     */
    @Override
    public boolean isAvailable(int position) {
        // Matches canShowAd: both refuse every position, so availability and showing never
        // disagree.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }
}
