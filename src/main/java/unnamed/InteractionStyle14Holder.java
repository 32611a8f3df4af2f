/*
 * Binds one interaction ad layout to the view slots its base class asks for. Each part is found by
 * id in rootView on every call rather than cached. getLayoutId names the layout. The getters
 * return the logo, title, info, icon, button and close views found in it. getBannerContainer gives
 * the image area that setupListener wraps in a BannerImageRender and registers through
 * setListener. Description, countdown and cover image are not part of this style and come back
 * null. The action view is the button itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle14Holder extends AbstractBannerView {

    public InteractionStyle14Holder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes the view with this id is an ImageView; another type throws
        // ClassCastException, and a missing id yields null.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon id fills the image slot, so in this style the icon is the ad image.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        // This layout has no description; callers get null, as with countdown and cover image.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    /**
     * Declared non-null but delegates to getButtonView, which yields null if the layout lacks
     * default_btn, so the layout has to keep that id for the contract to hold.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = getButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any view type in the layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // display.
        int corner = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The first two radius arguments get the corner size and the last two get zero, so only
        // two of the four radii are non-zero.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer(),corner,corner,0,0);
        imageRender.setImageStyle(1);
        setListener(imageRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every lookup in this class uses ids that this layout has to contain.
        int res = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The same container is handed to BannerImageRender in setupListener, so it must be a
        // ViewGroup or the cast throws.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039979L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return viewGroup;
    }
}
