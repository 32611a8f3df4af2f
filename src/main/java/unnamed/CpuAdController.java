/*
 * Wraps a Baidu CpuAdView in a FrameLayout and routes its SDK callbacks to an optional loading
 * controller, to EventTracker and ClickReporter, and to the AdListener returned by the request
 * provider. createView must be called first: it builds the container, then loadAd creates the ad
 * view, requests data and attaches the view. Until then cpuAdView is null, so pause, resume,
 * reload and destroy do nothing and handleBackKey returns false. The started flag, set in loadAd
 * and cleared by the first content impression, is shared with the listener.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * 百度CpuAdView广告控制器，实现AdSlot2接口。
 *
 * <p>每个实例管理一个CpuAdView。
 *
 * <p>支持Activity生命周期：pause、resume、destroy、handleBackKey。
 */
public final class CpuAdController implements AdSlot2 {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Supplies the source id, channel number, request parameters, tracking content config and
     * outer listener. The callbacks query it each time they fire instead of caching its values.
     */
    private final CpuRequestProvider adParams;
    /**
     * May be null. Callbacks read it when they fire, so setting it after createView still affects
     * later callbacks.
     */
    private LoadingController loading;
    /**
     * Null until createView runs. Every public method checks for null before forwarding to the
     * SDK.
     */
    private CpuAdView cpuAdView;
    private FrameLayout container;
    // 加载时置位，首次内容曝光时额外上报一次后清除
    private boolean started;

    public CpuAdController(CpuRequestProvider adParams) {
        this.adParams = adParams;
    }

    /**
     * Called only from createView, after the container exists. It sets started, builds the SDK
     * listener, creates the view with the provider's parameters, requests data and adds the view
     * to the container.
     */
    private void loadAd(Context context) {
        long x = System.currentTimeMillis();
        // Set before requestData so that the first content impression from this load can see it.
        started = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdImpression(String logId) {
                long x = System.currentTimeMillis();
                // Both impression callbacks move the loading controller to the same state, 4.
                if (loading != null) {
                    loading.changeLoading(4);
                }
                LogUtil.logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logId);
                // Fetched again on every callback. A null result means no outer listener, and the
                // event is then only logged and tracked.
                AdListener inner = adParams.getStyleConfig();
                if (inner != null) inner.onAdImpression(logId);
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // CPU广告被点击
            @Override
            public void onAdClick() {
                long x = System.currentTimeMillis();
                LogUtil.logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click is only logged and recorded with ClickReporter. Unlike onContentClick,
                // it sends no EventTracker event.
                ClickReporter.setContentConfig(adParams.getContentConfig());
                AdListener inner = adParams.getStyleConfig();
                if (inner != null) inner.onAdClick();
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // CPU广告内容被点击
            @Override
            public void onContentClick() {
                long x = System.currentTimeMillis();
                LogUtil.logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends one tracking event, records the content config, then
                // forwards the click.
                EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(adParams.getContentConfig()).send();
                ClickReporter.setContentConfig(adParams.getContentConfig());
                AdListener inner = adParams.getStyleConfig();
                if (inner != null) inner.onContentClick();
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                // The landing-page exit and status callbacks are not forwarded to the outer
                // listener or tracker.
                long x = System.currentTimeMillis();
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 落地页内容状态回调 */
            @Override
            public void onLpContentStatus(Map<String, Object> stringObjectMap) {
                long x = System.currentTimeMillis();
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String impressionCount) {
                long x = System.currentTimeMillis();
                if (loading != null) {
                    loading.changeLoading(4);
                }
                LogUtil.logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionCount);
                // Defaults to 1, so a null or non-numeric count still yields one event. For
                // example, "3" gives 3, "abc" gives 1, and "0" or a negative value gives no loop
                // events.
                int impressionCountInt = 1;
                try {
                    impressionCountInt = Integer.parseInt(impressionCount);
                } catch (Exception ignore) {}

                // The first content impression after a load sends one extra event. For example, a
                // first callback with "2" sends 1 + 2 = 3 events, and a later "2" sends 2.
                if (started) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(adParams.getContentConfig()).send();
                    started = false;
                }

                for (int i = 0; i < impressionCountInt; i++) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(adParams.getContentConfig()).send();
                }

                AdListener inner = adParams.getStyleConfig();
                // The outer listener receives the raw string, not the parsed count.
                if (inner != null) inner.onContentImpression(impressionCount);
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 广告数据加载失败
            @Override
            public void loadDataError(String errorCode) {
                long x = System.currentTimeMillis();
                LogUtil.logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                if (loading != null) {
                    // On a load error the loading controller is switched to error state 0, and the
                    // error code goes to the outer listener.
                    loading.changeError(0);
                }
                AdListener inner = adParams.getStyleConfig();
                if (inner != null) inner.loadDataError(errorCode);
                long y = System.currentTimeMillis() - x;
                if (y > 1716174046462L) {
                    System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The listener is bound at construction, so every callback from this view goes through the
        // code above.
        cpuAdView = new CpuAdView(context, adParams.getSourceId(), adParams.getChannelNumber(), adParams.buildWebAdRequestParam(), listener);
        cpuAdView.requestData();
        // createView always sets the container before calling loadAd, so the view is attached to
        // the container createView returns.
        if (container != null) {
            container.addView(cpuAdView);
        }
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生命周期：暂停。
     */
    public void pause() {
        long x = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the SDK only when a view exists.
     */
    public void resume() {
        long x = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取CPU广告View实例
    public CpuAdView getCpuAdView() {
        // Returns null before createView.
        long x = System.currentTimeMillis();
        CpuAdView t = cpuAdView;
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
    /**
     * 重新请求CPU广告数据。
     * 调用百度SDK的requestData()重新拉取广告内容。
     */
    public void reload() {
        // Reuses the existing view and does not set started again, so data loaded this way sends
        // no extra first-impression event.
        long x = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 处理返回键事件。
     * 将按键事件转发给百度SDK的onKeyBackDown，由SDK处理广告页面的返回行为。
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long x = System.currentTimeMillis();
        // Short-circuits to false when no view exists, letting the caller handle the back key
        // itself.
        boolean t = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * The field keeps its reference after onDestroy, so later pause, resume or reload calls still
     * reach the same view object.
     */
    public void destroy() {
        long x = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 创建广告View。
     * 创建FrameLayout容器并加载CPU广告（在loadAd方法内将CpuAdView添加到容器中）。
     */
    public View createView(Context context) {
        long x = System.currentTimeMillis();
        // The container must exist before loadAd runs, because loadAd adds the ad view to it.
        // Reversing the order would leave the ad view unattached.
        container = new FrameLayout(context);
        loadAd(context);
        FrameLayout t = container;
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public void setLoading(LoadingController loading) {
        long x = System.currentTimeMillis();
        // Stores the reference that the impression and error callbacks read when they fire.
        this.loading = loading;
        long y = System.currentTimeMillis() - x;
        if (y > 1716174046463L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
