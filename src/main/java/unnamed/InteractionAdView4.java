/*
 * Builds an ad view on AbstractBannerView. The constructor starts two endless animations on views
 * from the inflated layout, and the overridden getters hand the base class the views that ad data
 * fills. Lookups in rootView by id supply the info, countdown, banner container, logo and close
 * views, while the title and cover image getters return null. The action button found once in the
 * constructor is kept in a field, so one view carries the pulse animation, the price text from
 * setNativeDate and both the button and action roles. initIndicator attaches a CountdownUpdater
 * that rewrites the countdown text on each tick and hides it once the count goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends AbstractBannerView {

    /**
     * Looked up once in the constructor and reused by getButtonView, getActionView and
     * setNativeDate; it stays null when the layout has no ad_btn view.
     */
    private TextView actionButton;

    public InteractionAdView4(Context context, ViewGroup container) {
        super(context, container);
        // rootView is read straight after super returns, so the base constructor must already have
        // inflated the layout.
        View lightView = rootView.findViewById(R.id.light_bg);
        if (lightView != null){
            // The pivot is at 0.5 of the view's own width and height, so the light spins about its
            // centre, one full turn every 3000 ms, forever, at constant speed because of the
            // linear interpolator.
            RotateAnimation rotateAnim =
                new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF ,0.5f);
            rotateAnim.setDuration(3000);//设置动画持续时间
            rotateAnim.setRepeatCount(Animation.INFINITE);//设置重复次数

            rotateAnim.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotateAnim);
        }

        actionButton = rootView.findViewById(R.id.ad_btn);
        if (actionButton != null){
            // Scales from 70% to 105% about the button centre; with REVERSE and INFINITE, one 200
            // ms pass grows and the next shrinks, so a full pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f,1.05f,0.7f,1.05f,Animation.RELATIVE_TO_SELF
                ,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            // setAnimation attaches the animation without drawing anything itself, and start()
            // marks it to begin on the first frame drawn after this.
            actionButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }


    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value reported to the base class for this view.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        // Looks up the countdown view at this moment, so initIndicator must run after rootView
        // holds the inflated layout.
        setIndicatorListener(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so callers receive null here.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = actionButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no cover image, so callers receive null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the same cached button as getButtonView, so the action view and the button view
        // are one object.
        TextView view = actionButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The base runs first, so the price text set below replaces any text the base puts on the
        // button.
        super.setNativeDate(nativeAd);

        String price = nativeAd.getPrice();
        // Prices of two characters or fewer are skipped and the button keeps its earlier text:
        // "¥9" is ignored, while "¥99" is used.
        if (actionButton != null && price != null && price.length() > 2){
            // Reads the price again and applies one regex replacement before it is shown.
            String s = nativeAd.getPrice().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: for "99\n", lastIndexOf gives 2, which equals length 3
            // minus 1, so the text becomes "99".
            if (s.lastIndexOf("\n") == s.length() - 1){
                s = s.substring(0, s.length() - 1);
            }

            actionButton.setText(s);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the countdown TextView through TextViewHolder and redraws it for each count passed to
     * updateCountdown.
     */
    public static class CountdownUpdater extends TextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int i) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            if (view != null){
                // The count is inserted into the format string and the result is parsed as HTML,
                // so markup in the format can style the number.
                view.setText(Html.fromHtml(String.format(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), i)));
            }
            // A negative count still has its text written above, and then the view is hidden; a
            // count of 0 leaves it visible.
            if(i < 0){
                ViewVisibilityUtils.hideView(view);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
