/*
 * Supplies one concrete native-ad layout to NativeAdBaseView by naming its layout resource and
 * finding its child views by id in the inherited rootView. Each accessor does a fresh findViewById
 * on every call, and nothing is cached except the marquee view. The image, info and cover
 * accessors return null, so this layout offers the base class no views for those slots. The button
 * id serves both the button and the action slot, and the discount-tag view fills the description
 * slot. The marquee is hidden at construction and then shown or hidden by setInteractive.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView5 extends NativeAdBaseView {
    /**
     * Looked up once in the constructor and never reassigned afterwards. It stays null if the
     * inflated layout has no view with this id.
     */
    private final View marqueeView;

    public NativeAdView5(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is read right after super returns, so this lookup relies on the base
        // constructor having set it up.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The null check lets the constructor finish even when the layout lacks the marquee. In
        // that case the view starts hidden until setInteractive(true) is called.
        if (marqueeView != null) ViewUtils.hideView(marqueeView);
    }

    @Override
    public int getLayoutId() {
        long time;
        time = System.currentTimeMillis();
        // The layout resource that this class's view ids below are looked up in.
        int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_8;
    }

    @Override
    public ImageView getImageView() {
        long time;
        time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no main image view, so null is returned for this slot.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long time;
        time = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.tv_ad_title);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getInfoView() {
        long time;
        time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style offers no info text view, so the slot is left null.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long time;
        time = System.currentTimeMillis();
        // The same id is returned by getActionView, so the button text view doubles as the action
        // view.
        TextView btn = rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long time;
        time = System.currentTimeMillis();
        // Returns the container found by this id, which is null if the layout lacks it, as the
        // Nullable annotation allows.
        ViewGroup container = rootView.findViewById(R.id.fl_shake_group);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time;
        time = System.currentTimeMillis();
        // setupListener reaches this container again through this method, so it gets its own fresh
        // lookup as well.
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getCoverImageView() {
        long time;
        time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like getImageView, this style provides no cover image view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long time;
        time = System.currentTimeMillis();
        // The description slot is filled by the discount tag view, so description text set by the
        // base class lands in that tag.
        TextView discountView = rootView.findViewById(R.id.discount_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long time;
        time = System.currentTimeMillis();
        View btnView = rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public View getCloseView() {
        long time;
        time = System.currentTimeMillis();
        // Returns the close button, whose lookup works the same way as the other accessors.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039992L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long time;
        time = System.currentTimeMillis();
        ImageView tagImageView = rootView.findViewById(R.id.iv_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagImageView;
    }

    @Override
    public void setupListener() {
        long time;
        time = System.currentTimeMillis();
        // The BannerImageRender is built from the container returned at this moment. Calling this
        // method again creates and sets a new renderer over a fresh lookup.
        setListener(new BannerImageRender(getBannerContainer()));
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setInteractive(boolean visible) {
        long time;
        time = System.currentTimeMillis();
        // The base class state is updated first, and then the marquee visibility follows the flag:
        // true shows it and false hides it.
        super.setInteractive(visible);
        if (visible) ViewUtils.showView(marqueeView);
        else ViewUtils.hideView(marqueeView);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039991L) {
            System.out.println(String.valueOf(time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
