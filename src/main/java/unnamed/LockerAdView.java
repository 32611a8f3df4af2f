/*
 * Locker-screen form of a native ad view: it names its layout resource and maps each role the
 * NativeAdBaseView parent asks for, such as title, description, icon, button, ad tag, close
 * control and banner container, to a view found by id in rootView. The action view is the button
 * itself, there is no cover image, and banner images go through a BannerImageRender attached to
 * the banner container. Every method wraps its work in a timing check that prints the elapsed
 * milliseconds with a decoded string only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends NativeAdBaseView {

    /**
     * Hands context and container to the parent unchanged.
     */
    public LockerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // If rootView lacks this id, findViewById returns null and the cast passes null through
        // instead of throwing.
        TextView textView = (TextView) this.rootView.findViewById(R.id.des);
        long end = System.currentTimeMillis();
        long cost = end - start;
        // Cost is end minus start in milliseconds; a lookup taking 3 ms gives 3, far below the
        // constant, so nothing is printed.
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public void setupListener() {
        long start = System.currentTimeMillis();
        // The renderer receives whatever getBannerContainer returns, so rootView must already hold
        // banner_container when this runs or it gets null; the single-argument constructor is
        // used, unlike the news view, which passes true.
        setListener(new BannerImageRender(getBannerContainer()));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The ad tag image serves as the logo view.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Returns the locker2 layout; the other getters search rootView for ids such as des, icon,
        // btn and close_btn.
        int i = R.layout.yg_sdk_native_ad_style_locker2;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Delegates to getButtonView, so the action view and the button are one and the same view.
        TextView actionButton = getButtonView();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return actionButton;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Returned as a plain View, so the close control need not be a TextView or ImageView.
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getCoverImageView() {
        // This layout has no cover image, so null is returned and callers must handle it.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039992L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
}
