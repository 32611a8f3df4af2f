/*
 * Wraps the Baidu mobads SplashAd so the framework's AbstractAdLoader can load, show, price and
 * tear down a splash ad. loadAd builds request parameters from the screen size in dp, creates the
 * SplashAd with an anonymous SplashInteractionListener, sets the app id and starts loading. The
 * listener's callbacks then forward cache success, clicks, exposure, dismissal and failure to the
 * inherited listener field and loader methods. The splashAd field is shared by every path: showAd
 * and loadData read it directly, so they rely on loadAd having run first, while destroy and
 * reportBiddingFailure check it for null. The static accessors that take an adapter instance are
 * how the listener reaches inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Splash-type loader for the Baidu source; getSourceType reports AdSourceType.SPLASH, and all
 * ad-network work goes through the single SplashAd held below.
 */
public class BaiduSplashAdapter extends AbstractAdLoader {

    /**
     * Created on each loadAd call and replaced if loadAd runs again; stays null until then, which
     * is why destroy and reportBiddingFailure check it.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument unchanged to AbstractAdLoader, which owns context, codeId, listener
     * and the rest of the inherited state used here.
     */
    public BaiduSplashAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Width and height are the screen size in dp, not pixels; on a 360 x 640 dp screen the
        // request carries setWidth(360) and setHeight(640). Three extra key/value pairs from
        // StringDecoder are then added before build().
        RequestParameters.Builder extra = createRequestBuilder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The application context is passed rather than the given context, and codeId is the
        // placement the SDK loads for.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, extra.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                // Load completion alone triggers nothing; the framework is told about readiness
                // only in onAdCacheSuccess.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                // Success path: the price is set before notifyLoaded, so whoever is notified can
                // already read the ECPM.
                long start = System.currentTimeMillis();
                LogUtil.logInfo(getUnitId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only when isStatusFive() is true is the SDK's ECPM level string converted with
                // parseRatio and stored through setEcpm.
                if (isStatusFive()) {
                    double price = parseRatio(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    setEcpm(BaiduSplashAdapter.this, price);
                }
                // notifyLoaded runs only if the inherited listener is non-null; the check and the
                // call read the same listener field.
                if (getLoadedListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.this.notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                // getListener and getClickListener both return the same listener field, so the
                // null check guards the onAdClicked call.
                LogUtil.logInfo(getAdId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener(BaiduSplashAdapter.this) != null) {
                    getClickListener(BaiduSplashAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long start = System.currentTimeMillis();
                // The close path forwards to onAdClosed through the same listener field, guarded
                // against null.
                LogUtil.logInfo(getPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(BaiduSplashAdapter.this) != null) {
                    getDismissListener(BaiduSplashAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                // The SDK's failure text is appended to the log message, stored as the error
                // message through applyFailure, and only then is release() called.
                LogUtil.logError(getLogTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                applyFailure(BaiduSplashAdapter.this, s);
                releaseAd(BaiduSplashAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long start = System.currentTimeMillis();
                // Exposure is reported to the listener as onAdShow before the bidding result is
                // sent to the SDK.
                LogUtil.logInfo(getPresentTag(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListener(BaiduSplashAdapter.this) != null) {
                    getExposeListener(BaiduSplashAdapter.this).onAdShow();
                }
                // When the ad exists, its own ECPM level is logged with the source name and
                // placement id, then passed back to the SDK as the winning price through
                // biddingSuccess.
                if (getSplashAd(BaiduSplashAdapter.this) != null) {
                    LogUtil.logDebugChunked(getCodeId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduSplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    getSplashAd(BaiduSplashAdapter.this).biddingSuccess(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener is notified.
                LogUtil.logInfo(getSlotKey(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040168L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app id comes from the global app config's getBalance value and must be set before
        // load() is called.
        splashAd.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        // load() is asynchronous; results arrive later through the listener callbacks above.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field; getClickListener, getCloseListener,
     * getPresentListener, getLoadListener, getExposeListener and getDismissListener read that same
     * field the same way.
     */
    public static AdListener5 getListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited codeId; getAdId, getSlotKey, getLogTag, getUnitId, getCodeId,
     * getPlacementId and getPresentTag all return that same value, used as log tags and in the
     * bidding log.
     */
    public static String getPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static String getAdId(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Stores the failure text through the inherited setErrorMessage; the listener uses it in
     * onAdFailed.
     */
    public static void applyFailure(BaiduSplashAdapter baiduSplashAdapter, String str) {
        long start = System.currentTimeMillis();
        baiduSplashAdapter.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotKey(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static String getLogTag(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static String getUnitId(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static String getCodeId(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static AdListener5 getClickListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlacementId(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static AdListener5 getCloseListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getPresentListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getExposeListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getDismissListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPresentTag(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        String unitId = baiduSplashAdapter.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Gives the listener the adapter's current SplashAd, which may be null before loadAd has run.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAdapter.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Calls the inherited release(); onAdFailed reaches it after the error message is stored.
     */
    public static void releaseAd(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        baiduSplashAdapter.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadedListener(BaiduSplashAdapter baiduSplashAdapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = baiduSplashAdapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The parsed primitive double from onAdCacheSuccess is boxed into Double here and handed to
     * the inherited setPrice.
     */
    public static void setEcpm(BaiduSplashAdapter baiduSplashAdapter, Double d) {
        long start = System.currentTimeMillis();
        baiduSplashAdapter.setPrice(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no top activity there is nothing to show into, so the failure is logged under
        // codeId and reported with code -100 and the same message, and the method returns.
        if (ActivityUtils.getTopActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logError(this.codeId, decode);
            reportFailure(-100, decode);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The activity argument is not used; the top activity is queried again and passed to
        // show(), and splashAd must already exist from loadAd.
        splashAd.show(ActivityUtils.getTopActivity());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of splashAd by reflection, then a field of that object, with both names
        // produced by StringDecoder; if either lookup fails, the exception leaves the method, as
        // it declares throws Throwable.
        Object data = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The base class handles its own bidding-failure work first; the SDK is told only if an ad
        // was created.
        super.reportBiddingFailure(adLoader);
        if (splashAd != null) {
            String statusText = getStatusText();
            // The status text and the status map built from the competing loader are both logged
            // under codeId with the source name, then handed to the SDK through biddingFail.
            HashMap collectStatusMap = collectStatusMap(adLoader);
            LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + collectStatusMap.toString());
            splashAd.biddingFail(statusText, collectStatusMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
