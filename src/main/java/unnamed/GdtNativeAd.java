/*
 * Wraps a unified native ad, held by the base class as host, and serves its title, images, app
 * info and description through the base class's getters. To display it, prepareViews may call
 * onRegisterViews, which finds or creates a NativeAdContainer and binds the ad into it. It also
 * installs a listener that forwards exposure and clicks to the base dispatch methods and reports
 * errors tagged with posId, traceId and sessionId. A media view exists only if getIconView ran
 * first for pattern type 2, and it is then bound for video playback. refreshContent destroys the
 * host ad.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends NativeAdBase<NativeUnifiedADData>
{
    /**
     * May be null when built by the shorter constructor; onRegisterViews replaces null with a
     * default-built VideoOption before binding the media view.
     */
    private VideoOption videoOption;
    /**
     * Created only by getIconView; whether it is non-null decides if onRegisterViews binds video,
     * so getIconView must be called before views are registered.
     */
    private MediaView mediaView;

    private final String posId;
    private final String traceId;
    private final String sessionId;

    /**
     * Used as both width and height of the placeholder view added in onRegisterViews;
     * ViewGroup.addView reads these as pixel layout sizes.
     */
    private static final int CONTAINER_SIZE_DP = DimensionUtils.ceilToInt(15.0F);

    public GdtNativeAd(NativeUnifiedADData ad, String posId, String traceId, String sessionId, AdListener5 dispatcher)
    {
        // Delegates with a null VideoOption, so a default one is built when the media view is
        // bound.
        this(ad, null, posId, traceId, sessionId, dispatcher);
    }

    public GdtNativeAd(NativeUnifiedADData ad, VideoOption videoOption, String posId, String traceId,
                       String sessionId, AdListener5 dispatcher)
    {
        super(ad, dispatcher);
        this.posId = posId;
        this.traceId = traceId;
        this.sessionId = sessionId;
        this.videoOption = videoOption;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public String getStoreName() {
        return host.getTitle();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCallToAction() {
        // Prefers the app name from getAppMiitInfo(); a null info object or an empty app name
        // falls back to the ad title.
        return host.getAppMiitInfo() == null || TextUtils.isEmpty(host.getAppMiitInfo().getAppName())
                ? host.getTitle() : host.getAppMiitInfo().getAppName();
    }

    @Override
    public View getIconView() {
        // Only pattern type 2 gets a media view, and repeated calls return the same instance;
        // every other type returns null.
        if(host.getAdPatternType() == 2)
        {
            if(mediaView == null)
            {
                mediaView = new MediaView(ContextHolder.getContext());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public String getButtonText() {
        return host.getIconUrl();
    }

    @Override
    public boolean hasVideo() {
        return host.isAppAd();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the inherited impressionUrls field, so later calls return the
        // same list.
        if(impressionUrls == null)
        {
            impressionUrls = new ArrayList<>();
            List<String> videoList = host.getImgList();
            // A null or empty image list falls back to the single image URL, e.g. an empty list
            // yields a one-element list holding getImgUrl().
            if(videoList != null && !videoList.isEmpty())
            {
                impressionUrls.addAll(videoList);
            }
            else
            {
                impressionUrls.add(host.getImgUrl());
            }
        }
        return impressionUrls;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean register_method_exists = true;
        // Reflection checks whether NativeAdBase declares a method of that name taking (ViewGroup,
        // List); if it does, this method does nothing further.
        try{
            NativeAdBase.class
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            register_method_exists = false;
            e.printStackTrace();
        }
        if(!register_method_exists)
        {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single click view in a list so the list-based registration path can be
            // reused.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterViews(container, clickViews);
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews)
    {
        if(container == null && clickViews != null && clickViews.size() > 0)
        {
            return;
        }
        Context context = container.getContext();
        // An existing container among the ancestors is reused; otherwise a new one is added
        // filling the container (-1 is MATCH_PARENT for both sizes).
        NativeAdContainer nativeAdContainer = findAdContainer(container);
        List<View> boundViews;
        if(nativeAdContainer == null)
        {
            nativeAdContainer = new NativeAdContainer(context);
            container.addView(nativeAdContainer, -1, -1);
            // Small view inside the ad container; clicks on the first click view are forwarded to it
            View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            nativeAdContainer.addView(view, CONTAINER_SIZE_DP, CONTAINER_SIZE_DP);
            // Reads the first element, so clickViews must be non-empty here; the first click view
            // forwards clicks to the placeholder and records the click with the analytics helper.
            clickViews.get(0).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    view.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        else
        {
            // With an existing container, the caller's click views are bound directly and no
            // placeholder is made.
            boundViews = clickViews;
        }
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        host.bindAdToView(context, nativeAdContainer, null, boundViews);
        // Exposure maps to dispatchAdShown and clicks to dispatchClick; status changes are
        // ignored.
        host.setNativeAdEventListener(new NativeADEventListener()
        {
            @Override
            public void onADExposed() {
                dispatchAdShown();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADError(AdError adError) {
                // The report text joins the error code, a decoded separator and the error message,
                // and is reported with type 1 and this ad's ids.
                String errorMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                AdReporter3.getInstance(ContextHolder.getContext())
                        .reportFourFields(1, posId, traceId, sessionId, errorMsg);
            }

            @Override
            public void onADClicked() {
                dispatchClick();
            }
        });
        // Video is bound only when getIconView created a media view earlier.
        if(mediaView != null)
        {
            if(videoOption == null)
            {
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback is empty, so video events are not forwarded anywhere.
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener()
            {
                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStop() {

                }
            });
        }
    }

    // Searches up to six ancestors for an existing NativeAdContainer
    public @Nullable NativeAdContainer findAdContainer(@NonNull ViewGroup container)
    {
        // The container itself is never checked; tryCount runs 5 down to 0, giving six checks from
        // the direct parent upward, and the loop stops early when a parent is null.
        int tryCount = 5;
        ViewParent parent = container.getParent();
        while(tryCount >= 0)
        {
            if(parent instanceof NativeAdContainer)
            {
                return (NativeAdContainer) parent;
            }
            if(parent != null)
            {
                parent = parent.getParent();
            }
            else
            {
                break;
            }

            tryCount--;
        }
        return null;
    }

    @Override
    public String getAdvertiser() {
        // Returns the ad's description text.
        return host.getDesc();
    }

    @Override
    public String getPrice() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void refreshContent()
    {
        // Any Exception from destroy is caught and ignored, so a failed destroy does not propagate
        // to the caller.
        if(host != null)
        {
            try
            {
                host.destroy();
            }
            catch (Exception e)
            {

            }
        }
    }
}
