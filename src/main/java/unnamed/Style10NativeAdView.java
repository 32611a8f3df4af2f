/*
 * Binds a native ad template to views inside rootView. Each override returns either the view found
 * under one id or a fixed value for a role such as title, subtitle, icon, close or countdown. A
 * separate bottom button is looked up once and given an endless pulsing scale animation. It serves
 * as the action view, and setNativeDate writes the ad's price onto it after the base class has
 * bound the rest.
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

/**
 * Most accessors repeat findViewById on every call rather than caching. Each therefore returns
 * null if the inflated layout lacks its id.
 */
public class Style10NativeAdView extends AbstractBannerView {

    /**
     * Cached at construction because the constructor animates this one instance and both
     * getActionView and setNativeDate use the same reference.
     */
    private final TextView bottomButton;

    public Style10NativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // rootView is read after super returns, so the superclass constructor must have assigned
        // it. A layout without bottom_btn leaves this field null, and the animation calls below
        // then throw NullPointerException.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes about the view's centre (0.5 relative to itself),
        // so the button pulses in place instead of growing from its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // With REVERSE and INFINITE repeats at 200 ms per leg, one shrink-and-grow cycle takes 400
        // ms and never ends on its own.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; start() marks it to begin on the next frame
        // the view draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }


    @Override
    public TextView getInfoView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getActionView() {
        long beginTime = System.currentTimeMillis();
        View result = bottomButton;
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long beginTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long beginTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_10;
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        long beginTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long beginTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverImageView() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeADData) {
        // Calls super first so the base binding runs before the price is written. A null ad is
        // still passed to super but skips the price text.
        long beginTime = System.currentTimeMillis();
        super.setNativeDate(nativeADData);

        if (nativeADData != null) {
            this.bottomButton.setText(nativeADData.getPrice());
        }

        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174039977L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
