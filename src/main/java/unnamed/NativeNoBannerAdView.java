/*
 * Inflates the no-banner native ad layout and gives NativeAdBaseView the views found in it by id.
 * The layout has no cover image, the whole root serves as banner container, and the button doubles
 * as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNoBannerAdView extends NativeAdBaseView {
    public NativeNoBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public TextView getTitleView() {
        // Each getter repeats the lookup on every call. A missing id gives null.
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public ImageView getCoverImageView() {
        // This style has no cover view.
        return null;
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public void setupListener() {
    }


    @Override
    public ViewGroup getBannerContainer() {
        // The whole inflated layout is the container, so registration covers all of it.
        return rootView;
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
    public @NonNull View getActionView() {
        return getButtonView();
    }

    @Override
    public void setNativeDate(final NativeAdBase<?> adDate) {
        super.setNativeDate(adDate);
    }
}
