/*
 * Binds one fixed native ad layout to the base view's slots. Each getter looks its child up in
 * rootView by id, while the info, cover and plain image slots return null because this layout has
 * none of them. The constructor applies the optional marquee's style and colors from the style
 * number and keeps it hidden until setInteractive shows it. Images are drawn by a banner renderer
 * that setupListener attaches to the image container. The same button view serves as both the
 * button and the action target.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView4 extends NativeAdBaseView {

    /**
     * Null when the layout has no marquee; set once in the constructor and shown in
     * setInteractive.
     */
    private final View marqueeView;

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no info text, so it reports null, as do the cover and plain image
        // getters.
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The getters below search rootView for their ids, so they must exist in this layout;
        // findViewById returns null for any id it lacks.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    public NativeAdView4(Context context, ViewGroup viewGroup, int i) {
        super(context, viewGroup);
        // rootView is already usable here, so the base constructor has set it up before this
        // lookup.
        View adMarqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        this.marqueeView = adMarqueeView;
        // The marquee is optional; when the layout has none, the field stays null and no style or
        // color is applied.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(i);
            // Style 2 gets one color repeated in a two-entry array, style 3 gets two three-entry
            // color arrays, and any other value only sets the style number.
            if (i == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (i == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Hidden until the view becomes interactive
            ViewVisibilityUtils.hideView(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call instead of being cached; the cast assumes tv_ad_title is a
        // TextView.
        final TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        // The renderer wraps whatever getBannerContainer returns, which is null if the layout
        // lacks fl_ad_img.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The image container also anchors the banner renderer created in setupListener.
        final ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // Same view that getActionView returns, so the button text and the click target coincide.
        final TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Layouts without fl_shake_group make this return null, matching the nullable mark.
        final ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setInteractive(boolean z) {
        long startTime = System.currentTimeMillis();
        // The base state is updated first; then the marquee hidden in the constructor is shown,
        // whatever the value of z.
        super.setInteractive(z);
        ViewVisibilityUtils.showView(this.marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Declared non-null, yet findViewById yields null if tv_ad_btn is missing, so the layout
        // has to keep this id.
        final View buttonView = this.rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException unless iv_tag is an ImageView.
        final ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any view type.
        final View closeView = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }
}
