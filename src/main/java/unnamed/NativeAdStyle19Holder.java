/*
 * Supplies the layout resource and child-view lookups for one native ad style, as overrides of
 * NativeAdBaseView. The found views are looked up by id under the inherited rootView, so
 * getLogoView, getBannerContainer and getTitleView need rootView to be set first. The action,
 * cover, description, image and close getters return null without any lookup, and callers must
 * handle that. setupListener installs a BannerImageRender over the banner container, using a
 * corner radius read from a dimension resource. Every method wraps its work in the same
 * millisecond timing check, which prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19Holder extends NativeAdBaseView {

    /**
     * Passes both arguments to the base constructor unchanged. This class never assigns rootView
     * and relies on the inherited field.
     */
    public NativeAdStyle19Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // The result is a compile-time resource constant, so every call returns the same id.
        final int layoutResId = R.layout.yg_sdk_native_ad_style_19;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public void setupListener() {
        final long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the fl_ad_img lookup must already work when setupListener
        // runs. getDimensionPixelSize turns the dimension into whole pixels by rounding, and keeps
        // a non-zero value at least one pixel.
        setListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null unconditionally, so this style gives no action view.
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        // findViewById yields null when the layout has no view with this id. It throws
        // NullPointerException if rootView is still null.
        final ImageView result = rootView.findViewById(R.id.iv_tag);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // The same ViewGroup is handed to BannerImageRender in setupListener, so a null here
        // reaches that renderer.
        final ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = rootView.findViewById(R.id.tv_ad_title);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        final long startTime = System.currentTimeMillis();
        // Returns the inherited field directly. @NonNull only documents a promise, so rootView
        // must already be assigned.
        final View result = rootView;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
