/*
 * A loader that never delivers an ad. loadAd reports failure code -100 and moves the chain on
 * through loadNext, and isAdReady always answers false. Each method times its own work with
 * System.currentTimeMillis and prints the elapsed milliseconds only above a fixed threshold.
 * addAdViewToContainer attaches the view to the slot container while it is hidden, and showAd
 * makes that container visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度 Banner 加载器（已弃用，加载时直接报告失败）
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean(false);
    
    // 百度广告视图
    private AdView adView;

    public BaiduBannerLoader(Context mContext, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem configItem, AdListener5 coreAdAdListener, AdSlotState adSlotState, String prefix) {
        super(mContext, baseAdController, configItem, coreAdAdListener, adSlotState, prefix);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long endTime = System.currentTimeMillis();
        // Prints only when elapsed milliseconds exceed the fixed threshold. Every method in this
        // class uses the same threshold.
        if (endTime-startTime>1716174040178L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174040178L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so readiness checks never select this loader.
        return false;
    }

    /**
     * 以 -100 报告加载失败，然后继续加载下一个
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // The -100 failure is reported first, and loadNext is then called on the same call stack,
        // so the chain moves on without waiting.
        this.onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.loadNext();

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174040178L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 隐藏容器，并将百度 AdView 添加到容器
     */
    private void addAdViewToContainer() {

        long startTime = System.currentTimeMillis();

        // Hiding the container before the view is attached keeps it out of sight until showAd sets
        // it VISIBLE.
        slotState.getContainer().setVisibility(View.GONE);

        // 添加到容器
        slotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174040178L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only changes visibility; no view is added here.
        slotState.getContainer().setVisibility(View.VISIBLE);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174040178L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
