/*
 * Supplies a native ad style that uses the yg_sdk_native_ad_style_27 layout and shows a title, an
 * ad tag and one banner image, each looked up by id in rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeAdBaseView {

    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_27;
    }

    /**
     * Null marks a slot that this style does not provide, as for the info, description and action
     * views.
     */
    @Override
    public ImageView getCoverImageView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public View getActionView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public void setupListener() {
        // Builds the renderer from the news_single_img container, so the layout must contain that
        // id for images to be shown.
        setListener(new BannerImageRender(getBannerContainer()));
    }
}
