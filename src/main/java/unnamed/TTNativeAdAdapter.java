/*
 * Adapts an SDK TTNativeAd, held in the base class's host field, to the NativeAdBase API. Its
 * getters each read one host property, and image URLs are collected once and then cached. View
 * registration gives the host a download listener built from the stored AdLoader and an
 * interaction listener that turns SDK clicks and impressions into the base class's dispatchClick
 * and dispatchAdShown. prepareViews registers a single view through onRegisterViews only when a
 * reflective lookup on NativeAdBase fails. refreshContent destroys the host ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdAdapter extends NativeAdBase<TTNativeAd> {
    /**
     * The ad and listener go to NativeAdBase. The loader is kept only to build download listeners
     * in onRegisterViews.
     */
    public TTNativeAdAdapter(TTNativeAd ttNativeAd, AdListener5 adListener, AdLoader adLoader) {
        super(ttNativeAd, adListener);
        this.adLoader = adLoader;
    }
    /**
     * Passed unchecked to each AdDownloadListener that onRegisterViews creates, so whatever the
     * constructor received, null included, ends up there.
     */
    private AdLoader adLoader;
    /**
     * Returns the host ad's description text as the advertiser value.
     */
    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.host.getDescription();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }
    /**
     * Returns the StringDecoder result and does not read the host ad at all.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    /**
     * Calls destroy on the host and swallows any exception it throws; the host field itself is not
     * cleared, so later getters still call into the same object.
     */
    @Override
    public void refreshContent() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.host.destroy();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns this module's ad tag drawable resource id, the same for every ad.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.drawable.ygsdk_csj_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
    /**
     * Despite the annotations, a null host or a null or empty view list makes this method do
     * nothing.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.host == null || list == null || list.size() <= 0) {
        } else {
            // With no container given, the first view serves as the container if it is a
            // ViewGroup, otherwise its parent does. A first view with no parent leaves the
            // container null, and that null is passed on to the SDK.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else {
                    viewGroup = view.getParent() != null ? (ViewGroup) view.getParent() : null;
                }
            }
            // Two independent copies of the caller's list go to the SDK as its two view lists, so
            // the SDK never holds the caller's own list.
            List<View> arrayList = new ArrayList<>(list);
            List<View> arrayList2 = new ArrayList<>(list);
            // A new download listener is set before each registration, so calling this again
            // replaces the previous one.
            this.host.setDownloadListener(new AdDownloadListener(this.adLoader));
            this.host.registerViewForInteraction(viewGroup, arrayList, arrayList2, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    TTNativeAdAdapter.this.dispatchClick();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174040250L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    TTNativeAdAdapter.this.dispatchClick();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174040250L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    TTNativeAdAdapter.this.dispatchAdShown();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174040250L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174040251L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.impressionUrls == null) {
            this.impressionUrls = new ArrayList<>();
            List<TTImage> imageList = this.host.getImageList();
            if (imageList != null) {
                for (TTImage imageUrl : imageList) {
                    this.impressionUrls.add(imageUrl.getImageUrl());
                }
            }
        }
        List<String> list = this.impressionUrls;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        TTImage icon = this.host.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174040251L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174040251L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    @Override
    public String getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = this.host.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }
    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.host.getSource();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> mediaExtraInfo = this.host.getMediaExtraInfo();
        String optString;
        if (mediaExtraInfo != null) {
            try {
                optString = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception unused) {
                optString = "";
            }
        } else {
            optString = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optString;
    }
    @Override
    public View getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = this.host.getAdView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }
    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        // Registers the single view itself only when the base class has no (ViewGroup, List) method of the looked-up name.
        try {
            // getDeclaredMethod searches only methods declared directly on NativeAdBase, not
            // inherited ones; when none matches, the stack trace is printed and the fallback below
            // runs.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            z = false;
        }
        // When the method is found, nothing is registered here. Otherwise a warning is logged and
        // the single view, wrapped in a one-element list, is registered with the given container.
        if (!z) {
            LogUtil.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            onRegisterViews(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.host.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }
    @Override
    public boolean hasVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.host.getInteractionType() == 4;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040251L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
