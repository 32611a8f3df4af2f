/*
 * Binds a single-image news template to its layout (`yg_sdk_native_ad_style_14`) and supplies its
 * title, close, action and banner-container views. The image is shown through a
 * `BannerImageRender` placed in the banner container. The info, button, logo and cover-image slots
 * return null because this template does not provide them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 单图模板
 */
public class NewsSingleImgAd extends NativeAdBaseView {
    public NewsSingleImgAd(Context context, ViewGroup host) {
        super(context, host);
    }

    @Override
    public TextView getInfoView() {
        // This template has no info text view, so null is returned for this slot.
        long toc = System.currentTimeMillis();
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setupListener() {
        long toc = System.currentTimeMillis();
        // `getBannerContainer` reads from `rootView`, so the layout must already be inflated when
        // the listener is set up; otherwise the render gets a missing container.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer());
        setListener(bannerImageRender);
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long toc = System.currentTimeMillis();
        // `findViewById` returns null when the inflated layout has no `news_single_img` view, and
        // that null would reach `BannerImageRender`.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getButtonView() {
        // This template has no button view; callers receive null.
        long toc = System.currentTimeMillis();
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public @NonNull
    View getActionView() {
        long toc = System.currentTimeMillis();
        // The method is annotated `@NonNull`, which holds only while the layout contains
        // `news_info`; the lookup itself does not check it.
        View adLayout = rootView.findViewById(R.id.news_info);
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLayout;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view exists in this template, so null is returned.
        long toc = System.currentTimeMillis();
        if(System.currentTimeMillis() - toc > 1716174039984L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        long toc = System.currentTimeMillis();
        // Every view lookup in this class searches the layout returned here; changing it means the
        // new layout must contain the same view ids.
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long toc = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.news_title);
        if(System.currentTimeMillis() - toc > 1716174039984L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public View getCloseView() {
        long toc = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeButton;
    }

    @Override
    public ImageView getCoverImageView() {
        // No separate cover image view exists; the picture goes through the banner container's
        // render instead.
        long toc = System.currentTimeMillis();
        if(System.currentTimeMillis() - toc > 1716174039985L) System.out.println((System.currentTimeMillis() - toc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
