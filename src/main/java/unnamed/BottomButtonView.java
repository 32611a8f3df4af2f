/*
 * Supplies the banner base class with the views of one interstitial layout and a pulsing
 * call-to-action button. The constructor caches that button and starts its animation. Most getters
 * look their view up in rootView by id on each call. getButtonView and getActionView both return
 * the cached button, so the action target is the animated view. The image style is fixed at 1, and
 * no cover image view is given.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BottomButtonView extends AbstractBannerView {

    private final TextView bottomButton;

    /**
     * rootView must already hold the inflated layout when super returns, because the button is
     * looked up straight after.
     */
    public BottomButtonView(Context parent, ViewGroup viewGroup) {
        super(parent, viewGroup);
        bottomButton = (TextView)rootView.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% about the view's centre on both axes, so the button pulses
        // in place instead of drifting toward a corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeat plays 0.9 to 1.05 and then back, each pass taking 200 ms,
        // so one full pulse takes 400 ms and never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation, so start() is called to make it run right
        // away.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();

        // Looked up fresh on each call and not cached, so this returns null if the layout has no
        // sub_title view.
        TextView textView = (TextView)rootView.findViewById(R.id.sub_title);

        long end = System.currentTimeMillis();
        // Elapsed time around the lookup is printed only when it passes this fixed threshold, so
        // the returned view never depends on it.
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the field set in the constructor rather than doing a new lookup, so callers
        // always get the animated instance.
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A constant style code. The base class decides what 1 means, and changing it changes how
        // the banner's image is styled.
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();

        // Delegates to getButtonView, so the action view and the button view are the same pulsing
        // TextView.
        TextView textView = getButtonView();

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Every id used by the getters in this class must exist in this layout, or the matching
        // getter returns null.
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        TextView textView = (TextView)rootView.findViewById(R.id.title);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();

        // The countdown text view lives in the same layout, and whatever drives the countdown
        // reaches it through this getter.
        TextView textView = (TextView)rootView.findViewById(R.id.native_interction_countdown_text);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        // Typed as a plain View, so the close control need not be an ImageView or TextView.
        View view = rootView.findViewById(R.id.close_btn);

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if(end-start>1716174039981L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always null, so callers that use the cover image must handle it being absent.
        return null;
    }
}
