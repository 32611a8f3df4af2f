/*
 * Builds an interaction-style ad view on AbstractBannerView's rootView. The constructor starts two
 * endless animations: a light background spinning about its centre and an action button pulsing in
 * size. The getters map the base class's slots to view ids in the layout, and the description,
 * info and cover slots return null. initIndicator attaches a binder that writes the countdown into
 * the countdown text view and hides that view once the remaining count goes negative.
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

public class NativeInteractionAdView extends AbstractBannerView {

    private TextView adButton;

    public NativeInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        // These lookups run after super(...), which must leave rootView ready, and each view is
        // optional because of its null check.
        View lightBg = rootView.findViewById(R.id.light_bg);

        if (lightBg != null) {
            // Pivots of 0.5 relative to the view itself turn it about its centre. It makes one
            // full turn every 3000 ms at constant speed under the linear interpolator, and it
            // repeats forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }


        // getActionView returns this same reference, so the action view is null whenever the
        // layout has no ad_btn.
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. REVERSE with INFINITE makes it shrink back
            // after each grow, and each leg lasts 200 ms, so one full pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public ImageView getCoverImageView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public void initIndicator() {
        // The binder captures getCountdownView at call time. If the layout has no countdown_tv,
        // the binder holds null and its text update does nothing.
        setIndicatorListener(new CountdownTextBinder(getCountdownView()));
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @NonNull
    @Override
    public View getActionView() {
        return adButton;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    public static class CountdownTextBinder extends TextViewHolder {
        public CountdownTextBinder(TextView binder) {
            super(binder);
        }

        @Override
        public void updateCountdown(int remain) {
            // The remaining count is formatted into a template and rendered as HTML. For example,
            // remain 3 sets the text and leaves the view visible, while remain -1 sets the text
            // and then hides the view.
            TextView textView = getView();
            if (null != textView) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remain)));
            }
            // This check runs after the text update, so a negative value is still written before
            // the view is hidden.
            if (remain < 0) {
                ViewVisibilityUtils.hideView(textView);
            }
        }
    }
}
