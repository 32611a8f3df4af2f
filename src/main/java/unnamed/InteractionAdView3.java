/*
 * Defines one concrete interaction ad view on top of AbstractBannerView. It names a layout
 * resource and maps each view the base class asks for (title, button, description, icon,
 * container, logo, countdown, cover and close) to a child of rootView by id. setNativeDate passes
 * the ad data to the superclass first, then loads the ad into the cover image through ImageBinder.
 * Every lookup runs on rootView, so it finds views only when rootView holds a layout with these
 * ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends AbstractBannerView {

    public InteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Every getter below looks up ids in this layout, so a replacement layout needs the same ids
     * and widget types or the casts fail.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return R.layout.yg_sdk_interction_style_4;
    }

    /**
     * findViewById returns null when the id is absent, so this and the other getters can yield
     * null; the cast throws ClassCastException if the widget under that id is another type.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (TextView) rootView.findViewById(R.id.btn);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (TextView) rootView.findViewById(R.id.des);
    }

    /**
     * Small icon, kept apart from the large cover image that getCoverImageView returns.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (ImageView) rootView.findViewById(R.id.little_icon);
    }

    /**
     * Cast to ViewGroup, so banner_container must name a layout group rather than a plain view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    /**
     * The same style value, 1, for every instance and every ad; nothing here varies it.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return 1;
    }

    /**
     * Returns the same R.id.btn widget as getButtonView, so the action target and the button text
     * are one view.
     */
    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return rootView.findViewById(R.id.btn);

    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    /**
     * Only locates the countdown TextView; this class sets no text on it.
     */
    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    /**
     * The large cover image that setNativeDate fills from the ad data.
     */
    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return (ImageView) rootView.findViewById(R.id.banner_2);
    }

    /**
     * Returned as a plain View without a cast, so any widget type may carry the close id.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        long endTime;
        // The base class receives the data before the cover image is touched here.
        super.setNativeDate(data);
        ImageView mBannerImageView = getCoverImageView();
        // Skips the image when the layout has no banner_2 view, rather than handing null to
        // ImageBinder.
        if (mBannerImageView != null) {
            // A new ImageBinder wraps the cover view on each call and is given the whole data
            // object.
            new ImageBinder(mBannerImageView).display(data);
        }
        endTime = System.currentTimeMillis();
        if(endTime - startTime > 1716174039980L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
