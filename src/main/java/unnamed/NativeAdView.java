/*
 * Maps the slots requested by NativeAdBaseView onto a single native ad layout in which only an
 * icon image and a close button are looked up by id. The title, description, info, cover and logo
 * getters all return null. Both the banner container and the action view are the whole rootView,
 * so one view serves both roles. setupListener is overridden with nothing but the shared timing
 * block and no super call, so the base class's listener setup does not run for this view. Every
 * method prints its elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdBaseView {

    public NativeAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_22;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no title view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        // The icon view found here is the only image this layout supplies; the cover and logo
        // slots stay null.
        final ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getCoverImageView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // Returns the root itself instead of a child found by id, so ad content is bound into the
        // layout's top-level group.
        final ViewGroup rootView1 = rootView;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView1;
    }

    @NonNull
    @Override
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        // This is the same rootView object as getBannerContainer returns, so the container and the
        // action view are one view.
        final ViewGroup rootView1 = rootView;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView1;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        // The close button is found by id on each call rather than cached.
        final View closeButton = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * super.setupListener() is not called, so whatever listeners the base class would attach are
     * not set up for this view.
     */
    @Override
    public void setupListener() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039987L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
