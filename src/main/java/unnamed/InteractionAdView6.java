/*
 * Supplies the widgets of one ad layout to the AbstractBannerView base. Each getter looks up its
 * slot by id under the inherited rootView, and getLayoutId names the layout that should contain
 * those ids. The logo and cover slots are left null, and setupListener attaches nothing.
 * setNativeDate fills a second row of fields after the base class has bound the ad. Every method
 * wraps its work in a wall-clock timer and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends AbstractBannerView {

    public InteractionAdView6(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The description slot is sub_title. findViewById returns null if the id is absent under
     * rootView, and the cast throws ClassCastException if the view found is not a TextView.
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The icon slot maps to R.id.icon; a missing id yields null rather than an exception.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * Only the timing code runs here, so this layout gets no listener from this method.
     */
    @Override
    public void setupListener() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * The button slot is the tv_view text, which is separate from the larger action view returned
     * by getActionView.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The action view is the whole bottom_container rather than just the tv_view button.
     */
    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.bottom_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * Always returns null, so callers must treat the logo slot as absent for this layout.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The ids used by the other getters must exist in this layout; swapping the layout means
     * keeping every one of those ids.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_interction_style_6 = R.layout.yg_sdk_interction_style_6;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return yg_sdk_interction_style_6;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The countdown text is sceneAdSdk_count_down_close, looked up and cast like the other
     * TextView slots.
     */
    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The close control is iv_close, returned as a plain View so any view type with that id works.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_close);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * No cover image is provided; like getLogoView, this always returns null.
     */
    @Override
    public ImageView getCoverImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The base binding runs first. A null ad then skips the extra widgets and leaves them as they
     * were.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAdBase);
        if (nativeAdBase != null) {

            // The ad's getButtonText() value is passed to ImageLoader as the source for
            // iv_app_icon_small, with the request config from AdResourceManager. getCallToAction()
            // goes into title_2 and getAdvertiser() into sub_title_2.
            ImageLoader.getInstance().displayImage(nativeAdBase.getButtonText(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), AdResourceManager.getRequestConfig());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(nativeAdBase.getCallToAction());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(nativeAdBase.getAdvertiser());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039982L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
