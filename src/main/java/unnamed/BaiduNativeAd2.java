/*
 * Adapts a Baidu NativeResponse to NativeAdBase by mapping the response's fields and bundled
 * resources onto the base's text, image and icon getters. onRegisterViews, called directly or
 * through prepareViews, settles on a container and passes it to the SDK's
 * registerViewForInteraction. Its exposure callback records an impression and dispatches shown,
 * and its click callback dispatches the click. The image list is built once and cached.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdBase<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse,
                          AdListener5 adListener) {
        super(nativeResponse,adListener);
    }

    @Override
    public void refreshContent() {

    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup bannerContainer, @NonNull List<View> clickViews) {
        // An empty click list returns here, so get(0) below cannot fail.
        if (host == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        View clickView;
        // A null container is still handled despite the annotation. The first click view is used
        // if it is a ViewGroup, else its parent is cast to ViewGroup, else both stay null.
        // clickView always equals the chosen container and is assigned once per branch, so the
        // listener can capture it.
        if (bannerContainer == null) {
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                bannerContainer = (ViewGroup) view;
                clickView = bannerContainer;

            } else {
                if (view.getParent() != null) {
                    bannerContainer = (ViewGroup) view.getParent();
                    clickView = bannerContainer;
                } else {
                    clickView = null;
                    bannerContainer = null;
                }
            }
        } else {
            clickView = bannerContainer;
        }
        host.registerViewForInteraction(bannerContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The impression is tied to the chosen container, which may be null if none was
                // found.
                host.recordImpression(clickView);
                dispatchAdShown();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdClick() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchClick();
            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }

    @Override
    public String getButtonText() {
        return host.getIconUrl();
    }

    @Override
    public String getActionText() {
        return host.getBaiduLogoUrl();
    }

    @Override
    public String getAdvertiser() {
        return host.getDesc();
    }

    @Override
    public String getCallToAction() {
        return host.getTitle();
    }

    @Override
    public String getPrice() {
        // Action type 2 (see hasVideo) selects the download label and any other type selects the
        // detail label.
        return AppBootstrap2.getAppContext().getResources().getString(
                hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getStoreName() {
        return host.getBrandName();
    }

    @Override
    public List<String> getImageUrls() {
        // The single image URL takes priority, so image "a" with pictures [b, c] gives [a]. If
        // both are empty, an empty list is cached and host is never read again.
        if(impressionUrls == null) {
            impressionUrls = new ArrayList<>();
            if(!TextUtils.isEmpty(host.getImageUrl())){
                impressionUrls.add(host.getImageUrl());
            } else if(host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0){
                impressionUrls.addAll(host.getMultiPicUrls());
            }
        }
        return impressionUrls;
    }

    @Override
    public View getIconView() {
        return null;
    }

    @Override
    public boolean hasVideo() {
        return host.getAdActionType() == 2;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup bannerContainer, @NonNull View clickButton) {
        // Registers the click view here only when NativeAdBase does not declare the looked-up method
        boolean flag = false;
        try {
            // Only methods declared on NativeAdBase itself are searched. getDeclaredMethod throws
            // instead of returning null, so flag is true exactly when the lookup succeeds.
            Method declaredMethod = NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            if(declaredMethod != null){
                flag = true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if(!flag){
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With clickButton as the only click view, a null container is derived from that
            // button.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickButton);
            onRegisterViews(bannerContainer, clickableViews);
        }
    }
}
