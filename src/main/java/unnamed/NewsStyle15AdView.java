/*
 * Style 15 variant that finds its button, info, title and banner views by id in the inflated root
 * and returns null for the close, logo and cover views.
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
 * 样式15
 */
public class NewsStyle15AdView extends NativeAdBaseView {


    public NewsStyle15AdView(Context context,ViewGroup parent) {
        super(context,parent);
    }




    @Override
    public void setupListener() {
        // Overrides the listener setup to use a BannerImageRender built from the banner container
        // and the style 15 corner dimension in pixels.
        setListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseView() {
        return null;
    }


    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.tv_btn);
    }

    @Override
    @NonNull
    public View getActionView() {
        // Returns the same view as getButtonView, so one TextView serves as both the button and
        // the action view.
        return getButtonView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }


    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }
}
