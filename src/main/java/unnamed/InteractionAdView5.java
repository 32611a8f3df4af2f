/*
 * Maps the views of one fixed layout to the accessor methods this class overrides from
 * AbstractBannerView. The constructor looks up the bottom button once and starts two endless
 * animations: a slow spin on the light view and a fast pulse on the button. Most getters search
 * rootView by id on every call, while the button and action getters return the cached field.
 * setNativeDate lets the superclass apply the ad data first and then overwrites the button text
 * with a cleaned price. initIndicator routes countdown updates to the nested CountdownTextHolder.
 */
package unnamed;

import android.content.Context;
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

public class InteractionAdView5 extends AbstractBannerView {
    /**
     * Looked up once in the constructor and reused by getButtonView, getActionView and
     * setNativeDate; it is also the view that carries the pulse animation.
     */
    private final TextView bottomButton;

    public InteractionAdView5(Context context, ViewGroup parent) {
        // rootView is not assigned in this class; every lookup below reads it only after the
        // superclass constructor has run.
        super(context, parent);
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);

        View foLight = rootView.findViewById(R.id.fo_light);
        // Makes a full turn about the view's centre, with the pivot at 0.5 of its own width and
        // height. With 6000 ms and a linear interpolator, this is a steady 60 degrees per second,
        // repeated forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        // Scales between 90% and 105% about the centre. With REVERSE and a 200 ms duration, each
        // grow or shrink leg takes 200 ms, so one full pulse takes 400 ms.
        ScaleAnimation scaleAlphaAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAlphaAnimation.setRepeatMode(Animation.REVERSE);
        scaleAlphaAnimation.setRepeatCount(Animation.INFINITE);
        scaleAlphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAlphaAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button, and start() is what begins it,
        // so this code calls both.
        this.bottomButton.setAnimation(scaleAlphaAnimation);
        scaleAlphaAnimation.start();
    }

    @Override
    public int getLayoutId() {
        // Returns a fixed layout resource; the timing around it only feeds a print and never
        // changes the returned id.
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 该实现不包含此组件
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call rather than cached, so initIndicator gets the current child with
        // this id, or null if the layout has none.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is found by id on each call; the caller decides what a click on it
        // does.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container for the ad's main content is resolved fresh on every call, like the other
        // lookups here.
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the cached field, the same object getActionView returns, so the button label and
        // the click target are one view.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title maps to the sub_title id in this layout.
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        // Always returns 1; the timing block does not affect the value.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initIndicator() {
        long currentTimeMillis = System.currentTimeMillis();
        // The holder wraps whatever getCountdownView returns, which may be null;
        // CountdownTextHolder.updateCountdown checks its view for null before writing.
        setIndicatorListener(new CountdownTextHolder(this.getCountdownView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getCoverImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 这个实现不使用此视图
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The logo accessor returns the ad_tag image in this layout.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> date) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the ad data first, so the price text set below replaces anything
        // it may have put on the button.
        super.setNativeDate(date);
        String price = date.getPrice();
        // Skips when there is no button, no price, or a price of at most two characters. For
        // example, a price of "99" (length 2) leaves the button text as the superclass left it.
        if (this.bottomButton != null && price != null && price.length() > 2) {
            // Reads the price from the ad again and applies a regex replacement built from decoded
            // pattern and replacement strings.
            price = date.getPrice().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline. For "abc\n", the last newline is at index 3, which
            // equals length 4 minus 1, so the text becomes "abc".
            if (price.lastIndexOf("\n") == price.length() -1) {
                price = price.substring(0, price.length() -1);
            }
            this.bottomButton.setText(price);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Countdown indicator that writes into the TextView it wraps; initIndicator installs it with
     * this layout's countdown view.
     */
    public static class CountdownTextHolder extends TextViewHolder {
        public CountdownTextHolder(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = this.getView();
            if (view != null) {
                // A positive count is inserted into a decoded format string; zero or a negative
                // count shows a fixed decoded text instead.
                if (countdown > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039981L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
