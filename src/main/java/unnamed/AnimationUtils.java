/*
 * Static helpers that either build Android view animations for a caller to start or start an
 * animation on a view right away. The create methods return a new AnimationSet on each call, ready
 * for the caller to pass to startAnimation. animateHeight, playFlipAnimation and shake start their
 * own animation immediately. The interpolator fields are shared by every call, and the constructor
 * throws, so the class is used only through its static members.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4f pushes the overshoot further past the end value. playFlipAnimation reuses this
     * one instance for both pop animators.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades in over 100 ms while scaling from 80% to full size about the view's centre over 150
     * ms. The set has no duration of its own, so it ends with the longer child. The bounce
     * interpolator is set on the whole set.
     */
    public static AnimationSet createBounceIn(Context context) {
        AnimationSet bounceInSet = new AnimationSet(context, null);
        AlphaAnimation transparentToOpaque = new AlphaAnimation(0.0f, 1f);
        ScaleAnimation littleToNom = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        transparentToOpaque.setDuration(100);
        littleToNom.setDuration(150);
        bounceInSet.addAnimation(transparentToOpaque);
        bounceInSet.addAnimation(littleToNom);
        bounceInSet.setInterpolator(new BounceInterpolator());
        return bounceInSet;
    }

    /**
     * Moves the view from one full own height below its place (1.0 relative to self) back to its
     * place in 250 ms, with no horizontal motion.
     */
    public static AnimationSet createSlideUp(Context context) {
        AnimationSet slideUpSet = new AnimationSet(context, null);
        TranslateAnimation slideUpAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideUpAnimation.setDuration(250);
        slideUpSet.addAnimation(slideUpAnimation);
        return slideUpSet;
    }

    /**
     * Mirrors createBounceIn: alpha goes from 1 to 0 in 100 ms and the view scales down to 80% in
     * 150 ms, using a default OvershootInterpolator. Nothing sets fill-after, so the view is drawn
     * as before once the set ends.
     */
    public static AnimationSet createBounceOut(Context context) {
        AnimationSet bounceOutSet = new AnimationSet(context, null);
        AlphaAnimation opaqueToTransparent = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation nomToLittle = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        opaqueToTransparent.setDuration(100);
        nomToLittle.setDuration(150);
        bounceOutSet.addAnimation(opaqueToTransparent);
        bounceOutSet.addAnimation(nomToLittle);
        bounceOutSet.setInterpolator(new OvershootInterpolator());
        return bounceOutSet;
    }

    public static AnimationSet createZoomHold(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the half-to-full zoom is centred.
        // fillAfter keeps full size after the 3000 ms run.
        ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
        scale.setDuration(3000L);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);
        return set;
    }

    /**
     * The view must already have layout params. startHeight is read once, and the animator counts
     * from 1 to 100. For example, a start of 200, an end of 400 and a count of 50 give a fraction
     * of 0.5 and a height of 300.
     */
    public static void animateHeight(final View view, final int endHeight, final long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Because the count starts at 1, the first fraction is 0.01. The last is 1.0, so
                // the height finishes at endHeight.
                float fraction = (float) value / 100F;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height =
                        evaluator.evaluate(fraction, startHeight, endHeight);
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    /**
     * Reverse of createSlideUp: the view moves from its place down by one full own height in 250
     * ms.
     */
    public static AnimationSet createSlideDown(Context context) {
        AnimationSet slideDownSet = new AnimationSet(context, null);
        TranslateAnimation slideUpAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        slideUpAnimation.setDuration(250);
        slideDownSet.addAnimation(slideUpAnimation);
        return slideDownSet;
    }

    /**
     * A null sharedView gives an empty pair array, so the bundle has no shared element. Otherwise
     * name is the view's shared-element name.
     */
    public static Bundle makeSharedElementBundle(Activity activity, View sharedView, String name) {
        List<Pair<View, String>> pairList = new ArrayList<>();
        if (sharedView != null) {
            pairList.add(Pair.create(sharedView, name));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, pairList.toArray(new Pair[pairList.size()])
        ).toBundle();
    }

    /**
     * Runs a 250 ms accelerating 0 to 360 animator first, then both 0.2 to 1.0 pop animators
     * together, about 500 ms in all. The adapter only follows the second pop animator.
     */
    public static void playFlipAnimation(TextView view, AnimatorListenerAdapter adapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0F, 360.0F);
        rotateAnimator.setDuration(250L);
        rotateAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);
        popAnimator.setDuration(250L);
        popAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator popAnimatorWithListener = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);
        popAnimatorWithListener.setDuration(250L);
        popAnimatorWithListener.setInterpolator(overshootInterpolator);
        popAnimatorWithListener.addListener(adapter);
        animatorSet.play(popAnimator).with(popAnimatorWithListener).after(rotateAnimator);
        animatorSet.start();
    }

    /**
     * The int constructor moves the view 5 px left. Repeat count 3 in REVERSE mode gives four 100
     * ms passes (left, back, left, back), so the view ends where it started.
     */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
