/*
 * Adapts a Kuaishou KsNativeAd, reached through the inherited host field, to the app's
 * NativeAdBase interface. Most getters read one value from host and return it under whatever name
 * the base API uses, so each value's meaning follows the host call and not the getter's name.
 * Views are tied to the ad through onRegisterViews, whose listener passes clicks and impressions
 * back to the base through dispatchClick and dispatchAdShown. prepareViews calls onRegisterViews
 * with only the call-to-action view when a reflective check on NativeAdBase fails. Image URLs are
 * built once and cached in the inherited impressionUrls field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手NativeAd
 */
public class KuaishouNativeAd extends NativeAdBase<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener5 listener) {
        super(ksNativeAd, listener);
    }

    /**
     * Returns host's ad description as the advertiser text, with no fallback (unlike getPrice), so
     * whatever host returns is passed through unchanged.
     */
    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = host.getAdDescription();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    /**
     * The description is a fixed decoded string and reads nothing from host, so it is the same for
     * every ad.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Reloads nothing: host is not queried and the list cached by getImageUrls is kept, so callers
     * still see the first image list built.
     */
    @Override
    public void refreshContent() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the Kuaishou ad-tag drawable from this ad source's resources, a constant that does
     * not depend on host.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    /**
     * Returns the host ad object itself rather than a wrapper, so calls made on it act on the same
     * ad this class reports on.
     */
    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd nativeAd = host;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration happens only when host exists and at least one clickable view is given.
        // With a null or empty list the method returns without calling the SDK, so no click or
        // show events are ever dispatched for this ad.
        if (host != null && clickableViews != null && clickableViews.size() > 0) {
            // Although the parameter is marked @NonNull, a null container is handled by deriving
            // one from the first clickable view: that view itself if it is a ViewGroup, otherwise
            // its parent. For example, a Button inside a LinearLayout yields the LinearLayout.
            if (adContainer == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    adContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adContainer = (ViewGroup) view.getParent();
                } else {
                    adContainer = null;
                }
            }
            // This anonymous listener is the only path from SDK callbacks to the base class
            // events; the three download-dialog callbacks do nothing beyond the timing check.
            host.registerViewForInteraction(adContainer, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A click is reported to the base through dispatchClick; the clicked view and
                    // the ad argument are not used.
                    dispatchClick();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174040356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // An impression is reported through dispatchAdShown; the ad argument is not
                    // used.
                    dispatchAdShown();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174040356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174040356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns false and never calls clickListener, so no download-dialog handling
                    // is done in this class.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174040356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174040356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is built only on the first call, while impressionUrls is null; later calls return
     * the same list object even if host's images change. For example, three KsImage entries give
     * three URLs in the same order, and a null image list from host leaves an empty list cached.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (impressionUrls == null) {
            impressionUrls = new ArrayList<>();
            List<KsImage> images = host.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    impressionUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = impressionUrls;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * Returns host's app icon URL as the button text value.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = host.getAppIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    /**
     * Uses host's action description, falling back to a fixed decoded string when it is null or
     * empty, since TextUtils.isEmpty covers both cases.
     */
    @Override
    public String getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        String price = host.getActionDescription();
        if (TextUtils.isEmpty(price)) {
            price = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Returns host's ad source as the store name.
     */
    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = host.getAdSource();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Builds a new play config with sound disabled and asks host for a video view on every call,
     * using the application context from AppBootstrap2 rather than any Activity.
     */
    @Override
    public View getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View videoView = host.getVideoView(AppBootstrap2.getAppContext(), config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View callToAction) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean adapterUnimplemented = false;
        // getDeclaredMethod searches only methods declared directly in NativeAdBase, not inherited
        // ones, and matches only the exact parameter types ViewGroup and List.
        try {
            // The base class lookup decides whether the views still have to be registered here
            NativeAdBase.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class,
                    List.class
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            adapterUnimplemented = true;
        }
        // When the lookup fails, only the call-to-action view is registered through
        // onRegisterViews, so only that view is clickable. When the lookup succeeds, nothing is
        // registered in this method.
        if (adapterUnimplemented) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(callToAction);
            onRegisterViews(adContainer, clickableViews);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host's app name as the call-to-action value.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = host.getAppName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * True only when host's interaction type equals 1. Every other type reports no video, whether
     * or not getIconView can build a video view.
     */
    @Override
    public boolean hasVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isVideo = host.getInteractionType() == 1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040356L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }
}
