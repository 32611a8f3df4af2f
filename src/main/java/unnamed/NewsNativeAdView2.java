/*
 * Binds native ad data to a layout with a title, an info line, a close control and a container of
 * image views. The banner, button, logo and cover hooks return null, and the root view serves as
 * the action view. After the base class takes the ad data, image URLs load one per child of that
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsNativeAdView2 extends NativeAdBaseView {

    public NewsNativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_4;
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getCoverImageView() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeDate) {
        super.setNativeDate(nativeDate);
        // The lookup returns null if the layout lacks this container, and then images are skipped.
        LinearLayout container = rootView.findViewById(R.id.multiple_img_container);
        if (container != null) {
            fillImages(container, nativeDate.getImageUrls());
        }
    }

    // Loads one image into each child ImageView; hides the container when there are no images.
    private void fillImages(LinearLayout container, List<String> imgUrl) {
        if (imgUrl == null || imgUrl.isEmpty()) {
            ViewVisibilityUtils.hideView(container);
            return;
        }
        int size = imgUrl.size();
        int count = container.getChildCount();
        // Only as many slots as both lists allow are filled: 5 URLs and 3 children load 3 images,
        // while 2 URLs and 3 children leave the third child as it was.
        int min = Math.min(size, count);
        for (int i = 0; i < min; i++) {
            ImageView imageView = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewVisibilityUtils.showView(imageView);
                ImageLoader.getInstance().displayImage(imgUrl.get(i), imageView, AdResourceManager.getRequestConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // Shown again because an earlier call with no URLs may have hidden it.
        ViewVisibilityUtils.showView(container);
    }
}
