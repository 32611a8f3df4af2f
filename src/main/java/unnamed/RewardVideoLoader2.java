package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告加载器
 */
public class RewardVideoLoader2 extends RewardVideoAdapter {
    
    /**
     * 构造函数
     *
     * @param context    上下文
     * @param controller 广告控制器
     * @param config     广告位配置项
     * @param listener   广告监听器
     * @param adSlotState 广告槽状态
     * @param logTag     日志标签
     */
    public RewardVideoLoader2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState adSlotState, String logTag) {
        super(context, controller, config, listener, adSlotState, logTag);
    }

    /**
     * 获取广告源类型
     * 返回激励视频类型
     *
     * @return 激励视频类型
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039426L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
}
