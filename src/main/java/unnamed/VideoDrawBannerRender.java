/*
 * Binds a native ad's title, description, icon, logo tag, call-to-action button and click area to
 * views found by id in rootView, an inherited field, within the layout that getLayoutId names. The
 * button is styled from two fields, gradientColors and textColor, that are read each time
 * getButtonView runs. Their setters therefore only affect later calls to getButtonView, not a
 * button that is already styled. setupListener wraps the banner container in a BannerImageRender
 * with the fixed image style from getImageStyle. No media or cover image view is supplied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawBannerRender extends NativeAdBaseView {

    /**
     * Default two-stop button gradient. getButtonView skips the gradient unless this array holds
     * at least two colors.
     */
    private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};
    /**
     * Parsed once per instance at construction. getButtonView applies it to the button text unless
     * it is 0, and setTextColor replaces it.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawBannerRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns a plain View, so the cast on return throws ClassCastException if
        // the view with this id is not a TextView. It yields null if the layout lacks the id.
        View view = rootView.findViewById(R.id.ad_des);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.ad_icon);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    /**
     * Only stores the color, which is applied on the next getButtonView call. Passing 0 makes
     * getButtonView leave the button's current text color untouched.
     */
    public void setTextColor(int textColor) {
        long currentTimeMillis = System.currentTimeMillis();
        this.textColor = textColor;
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed value, passed to BannerImageRender in setupListener. Changing it changes how every
     * banner built by this class is styled.
     */
    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public void setupListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new BannerImageRender over the container found in rootView, so
        // rootView must already hold the inflated layout.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer());
        bannerImageRender.setImageStyle(getImageStyle());
        setListener(bannerImageRender);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        View container = rootView.findViewById(R.id.ad_view_container);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) container;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        View button = rootView.findViewById(R.id.ad_btn);
        if (this.gradientColors != null && this.gradientColors.length > 1) {
            // Colors run from bottom-left to top-right in array order. For example, the default
            // puts the first color at bottom-left and the second at top-right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
            // The radius is whatever DimensionUtils.ceilToInt returns for 22.0F. With RECTANGLE
            // this gives rounded corners, and the ends become pill-shaped once the button is no
            // taller than twice the radius.
            gradientDrawable.setCornerRadius(DimensionUtils.ceilToInt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // A fresh drawable replaces the background on every call, so calling this method
            // repeatedly reapplies the current fields rather than stacking styles.
            button.setBackground(gradientDrawable);
        }
        // Zero means unset here, so a fully transparent color, whose int value is 0, can never be
        // applied through this path.
        if (this.textColor != 0) {
            ((TextView) button).setTextColor(this.textColor);
        }
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) button;
    }

    /**
     * A null or empty array is ignored and the previous colors stay. One color [c] becomes [c, c].
     * Two or more are kept as the same array object, so later edits by the caller show up on the
     * next getButtonView call.
     */
    public void setGradientColors(int[] gradientColors) {
        long currentTimeMillis = System.currentTimeMillis();
        if (gradientColors == null || gradientColors.length <= 1) {
            // a single color is doubled so the gradient still has two stops
            if (gradientColors != null && gradientColors.length == 1) {
                this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
            }
        } else {
            this.gradientColors = gradientColors;
        }
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole click region comes from the layout's click_view id, not from the button. It is
        // returned uncast, so any view type is accepted.
        View view = rootView.findViewById(R.id.click_view);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cast to ImageView, so the ad_tag view must be an ImageView or a subclass.
        View view = rootView.findViewById(R.id.ad_tag);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The resource whose ids every lookup in this class depends on. Swapping it requires a
        // layout with the same ids and view types.
        int type = R.layout.yg_sdk_video_draw_style_layout;
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.ad_title);
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    /**
     * Always null, so no separate media view is offered.
     */
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long measuredDiv = System.currentTimeMillis() - currentTimeMillis;
        if (measuredDiv > 1716174039994L) {
            System.out.println(measuredDiv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
