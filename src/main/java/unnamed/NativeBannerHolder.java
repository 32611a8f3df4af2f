/*
 * Supplies the views of one native ad layout to its base class. The view getters look their view
 * up by id in rootView, which the base class provides, so they work only once rootView holds the
 * inflated layout. The title and description slots share one TextView, and the image, close and
 * cover slots return null. setupListener builds a BannerImageRender on the banner container and
 * registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerHolder extends NativeAdBaseView {
    public NativeBannerHolder(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // Layout resource whose ids the getters below look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long time = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id.
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();

        TextView view;
        view = rootView.findViewById(R.id.tv_ad_title);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long time = System.currentTimeMillis();

        TextView view;
        // The description slot returns the title view itself, so text written for either ends up
        // in the same TextView, and whichever is written last is shown.
        view = getTitleView();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Also used by setupListener as the target of the image renderer.
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view exists in this layout, so this slot is always null.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The layout has no close view, so this always returns null.
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No cover image slot either; the banner image goes into the container from
        // getBannerContainer instead.
        return null;
    }

    @Override
    public void setupListener() {
        long time = System.currentTimeMillis();
        // Needs rootView to be populated. If the container id is missing, the renderer is built
        // with null.
        ViewGroup container = getBannerContainer();
        BannerImageRender render = new BannerImageRender(container);
        setListener(render);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getRootView() {
        long time = System.currentTimeMillis();
        // Returns the base class field as is. The @NonNull annotation holds only while the base
        // class keeps rootView set.
        ViewGroup root = rootView;
        time = System.currentTimeMillis() - time;
        if (time > 1716174039986L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
