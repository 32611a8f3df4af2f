/*
 * News-feed single-image form of a native ad view: it names layout style 12 and maps the roles
 * NativeAdBaseView asks for to views found by id in rootView. Unlike the locker view it offers no
 * close, logo or cover view, which return null, and its BannerImageRender is created with a second
 * argument of true. The action view is the button view, and every method carries the same
 * elapsed-time print that fires only when the cost exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdBaseView {
    @Override
    public View getCloseView() {
        // This layout has no close control, so null is returned and callers must not assume one.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        // No cover image view; null is returned.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // Info text comes from news_title while getTitleView uses news_info, so the ids are
        // crossed relative to the method names.
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void setupListener() {
        long start = System.currentTimeMillis();
        // Same as the locker view's setup except for the extra true argument; the container passed
        // is news_single_img.
        setListener(new BannerImageRender(getBannerContainer(), true));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        long cost = end - start;
        // Cost is end minus start in milliseconds; a 2 ms lookup gives 2, far below the constant,
        // so nothing is printed.
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // The button id here is tv_btn, not btn as in the locker layout.
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_btn);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view in this layout; null is returned.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout whose ids the other getters search: news_title, news_info, news_single_img and
        // tv_btn.
        int i = R.layout.yg_sdk_native_ad_style_12;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Same view as getButtonView, so action handling and the button share one view.
        TextView actionButton = getButtonView();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039984L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return actionButton;
    }
}
