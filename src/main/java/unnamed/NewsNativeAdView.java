/*
 * Binds a news-style native ad layout to NativeAdBaseView's slots through id lookups in rootView.
 * The info text view also serves as the action view, so both slots point at the same widget, while
 * the description and cover slots return null. setupListener hands the single-image container to a
 * banner image renderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdBaseView {

    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @NonNull
    @Override
    public View getActionView() {
        // Each call repeats the findViewById lookup and yields null if the layout lacks news_info.
        return getInfoView();
    }

    @Override
    public ImageView getCoverImageView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setupListener() {
        // The container is looked up when setupListener runs, so rootView must already hold the
        // inflated layout by then.
        setListener(new BannerImageRender(getBannerContainer()));
    }
}
