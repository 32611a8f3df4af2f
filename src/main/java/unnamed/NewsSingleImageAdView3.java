/*
 * Single-image news-style ad layout built on NativeAdBaseView: getLayoutId names the layout
 * resource, and only the image container and the title are looked up in rootView. The info,
 * action, logo, close and cover views are returned as null. Because getCloseView returns null,
 * setNativeDate in NativeAdBaseView skips wiring a close handler for this class. setupListener
 * hands the image container to a BannerImageRender, and getRootView reports that same container
 * rather than rootView. Every method wraps its work in the same elapsed-time print, which fires
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView3 extends NativeAdBaseView {

    public NewsSingleImageAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupListener() {
        long start = System.currentTimeMillis();
        // The container is looked up anew here, so this must run after rootView exists; otherwise
        // the findViewById call in getBannerContainer has nothing to search.
        setListener(new BannerImageRender(getBannerContainer()));
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The view is not cached; each call searches rootView again and gets null if the layout
        // lacks this id.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the image container found inside rootView, not rootView itself, so callers that
        // use the root as the ad area get only the image block.
        ViewGroup result = getBannerContainer();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This layout has to contain news_single_img and news_title for getBannerContainer and
        // getTitleView to return views.
        int result = R.layout.yg_sdk_native_ad_style_13;
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title is the only text view this layout supplies; the info and action views stay
        // null.
        TextView result = rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1716174039984L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
