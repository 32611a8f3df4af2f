/*
 * Supplies the widgets of a native ad layout to NativeAdBaseView, each getter finding its slot by
 * id under the inherited rootView. setupListener wraps the fl_ad_img container in a
 * BannerImageRender and passes it to setListener. The button and the action view are the same
 * widget, and the cover slot is null. Each method times itself and prints the cost only above a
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

public class NativeAdView3 extends NativeAdBaseView {

    public NativeAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The description slot is des_tv. A missing id gives null, and a view that is not a TextView
     * makes the cast throw ClassCastException.
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des_tv);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The image slot is icon_img, cast to ImageView.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * This calls getBannerContainer, so fl_ad_img must already exist under rootView when
     * setupListener runs. Otherwise null is handed to the BannerImageRender constructor.
     */
    @Override
    public void setupListener() {
        long start = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The banner container is the fl_ad_img group, and it is the same group that setupListener
     * wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * The btn text acts both as the button slot and, through getActionView, as the action view.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * This delegates to getButtonView, so a subclass that overrides getButtonView changes the
     * action view as well.
     */
    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        TextView view = getButtonView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * The logo slot is the ad_tag image.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * The ids used by the other getters must exist in this layout; a replacement layout has to
     * keep all of them.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_6 = R.layout.yg_sdk_native_ad_style_6;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return yg_sdk_native_ad_style_6;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The close control is close_btn, returned as a plain View so its widget type does not matter.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * No cover image is provided; this always returns null.
     */
    @Override
    public ImageView getCoverImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039991L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
