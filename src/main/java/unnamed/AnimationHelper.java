/*
 * Builds view animations through static helpers. The create methods return AnimationSets that are
 * not started, so callers must start them on a view: pop in and pop out, slide up and slide down,
 * and a bouncing scale. animateHeight, animateTextReveal and shake start their animations
 * immediately. createSceneTransitionBundle builds the options Bundle for an activity launch with a
 * shared-element transition. The interpolator fields are shared by every call, and the class
 * cannot be instantiated.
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

public class AnimationHelper {

	/**
	 * Always throws, so the class is reached only through its static members.
	 */
	public AnimationHelper() {
		throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4f overshoots further than the no-argument OvershootInterpolator used in
     * createPopOutAnimation and shake.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

	public static AnimationSet createPopInAnimation(Context ctx) {
		
		long start = System.currentTimeMillis();
		
        AnimationSet set = new AnimationSet(ctx, null);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(100);

		// Scales from 80% to full size around the view's own centre (pivot 0.5, 0.5 relative to
		// self), so the view grows in place instead of from its top-left corner.
		ScaleAnimation scaleIn = new ScaleAnimation(0.80f, 1.0f, 0.80f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleIn.setDuration(150);

		set.addAnimation(fadeIn);
        set.addAnimation(scaleIn);
		// The set's bounce interpolator shapes the fade, which lasts 100 ms, and the scale, which
		// lasts 150 ms, so the fade finishes before the scale settles.
		set.setInterpolator(new BounceInterpolator());

		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return set;
	
	}


	public static AnimationSet createSlideUpAnimation(Context ctx) {

		long start = System.currentTimeMillis();

		AnimationSet set = new AnimationSet(ctx, null);
		// The Y offset runs from 1.0 to 0.0 of the view's own height, so the view enters from one
		// full height below its resting position.
		TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideUp.setDuration(250);
		set.addAnimation(slideUp);
		
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return set;
	}

	public static AnimationSet createPopOutAnimation(Context ctx) {
		
		long start = System.currentTimeMillis();
		
        AnimationSet set = new AnimationSet(ctx, null);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(100);

		ScaleAnimation scaleOut = new ScaleAnimation(1.0f, 0.80f, 1.0f, 0.80f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOut.setDuration(150);

        set.addAnimation(fadeOut);
        set.addAnimation(scaleOut);
		// The exit mirrors createPopInAnimation: it fades from 1 to 0 and shrinks to 80% around
		// the centre.
		set.setInterpolator(new OvershootInterpolator());

		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return set;
	
	}

	
	public static AnimationSet createFillAfterScaleAnimation(Context ctx) {
		
		long start = System.currentTimeMillis();
		
		AnimationSet set = new AnimationSet(ctx, null);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        
		// Grows from half size to full size around the centre over 3000 ms; only this scale is
		// added to the set.
		ScaleAnimation scaleOut = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOut.setDuration(3000);
        // With fill-after on and fill-before off, the view keeps its full-size end frame when the
        // animation ends.
        scaleOut.setFillAfter(true);
        scaleOut.setFillBefore(false);
        scaleOut.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleOut);
        
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return set;
	
        
	}

	/**
	 * Animates the layout height from its current value to finalHeight by rewriting LayoutParams
	 * on each frame. The view must already have layout params, and the optional listener receives
	 * the animator's lifecycle callbacks.
	 */
	public static void animateHeight(final View view, final int finalHeight, long duration, Animator.AnimatorListener lis) {
		
		long start = System.currentTimeMillis();
		
		// The start height is captured once, at call time, so a resize during the animation is not
		// tracked.
		final int startHeight = view.getHeight();

	    // The animated value runs from 1 to 100, so the first fraction is 0.01 rather than 0.
	    ValueAnimator va = ValueAnimator.ofInt(1, 100);
	    
	    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	        @Override
	        public void onAnimationUpdate(ValueAnimator animation) {
	    		long start = System.currentTimeMillis();
	    		
	            float fraction = (Integer)animation.getAnimatedValue() / 100f;
	            IntEvaluator evaluator = new IntEvaluator();
	            // Linear interpolation gives startHeight + fraction × (finalHeight − startHeight).
	            // For example, a start of 200, a target of 400 and an animated value of 50 give a
	            // fraction of 0.5, so the height is 300.
	            int val = evaluator.evaluate(fraction, startHeight, finalHeight);
	            view.getLayoutParams().height = val;
	            // Changing the LayoutParams field alone does not resize the view; requestLayout
	            // makes the new height take effect.
	            view.requestLayout();
				
				long time = System.currentTimeMillis() - start;
				if (time > 1716174040427L) {
					System.out.println(time
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
	        }
	    });

	    if (lis != null) {
	        va.addListener(lis);
	    }
	    va.setDuration(duration).start();
	    
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}
	
	public static AnimationSet createSlideDownAnimation(Context ctx) {

		long start = System.currentTimeMillis();

		AnimationSet set = new AnimationSet(ctx, null);
		// The Y offset runs from 0.0 to 1.0 of the view's own height, moving the view down by its
		// full height, which reverses createSlideUpAnimation.
		TranslateAnimation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideDown.setDuration(250);
		set.addAnimation(slideDown);
		
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return set;
	}
	
	public static Bundle createSceneTransitionBundle(Activity activity, View shared, String transitionName) {

		long start = System.currentTimeMillis();

		List<Pair<View,String>> transitionList = new ArrayList<>();
			
		// When shared is null, the pair array stays empty and the Bundle carries a scene
		// transition with no shared elements.
		if (shared != null) {

                transitionList.add(Pair.create(shared, transitionName));

		}

		// The list is turned into the Pair array that makeSceneTransitionAnimation takes as
		// varargs.
		ActivityOptionsCompat detailOption = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionList.toArray(new Pair[transitionList.size()]));
		Bundle detailBundle = detailOption.toBundle();
		
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return detailBundle;
	
	}

	
	public static void animateTextReveal(TextView v, AnimatorListenerAdapter listener) {

		long start = System.currentTimeMillis();

		AnimatorSet enlarge = new AnimatorSet();
    	// The first animator drives a float property from 0 to 360 over 250 ms with the shared
    	// accelerate interpolator.
    	ObjectAnimator openingAnimator = ObjectAnimator.ofFloat(v, 
			StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        openingAnimator.setDuration(250);
        openingAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator growAnimator = ObjectAnimator.ofFloat(v, 
				StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        growAnimator.setDuration(250);
        growAnimator.setInterpolator(overshootInterpolator);
        
        // Both grow animators run over the same range and duration, but only this one carries the
        // caller's listener, so its callbacks follow the grow phase.
        ObjectAnimator listenedGrowAnimator = ObjectAnimator.ofFloat(v, 
				StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        listenedGrowAnimator.setDuration(250);
        listenedGrowAnimator.setInterpolator(overshootInterpolator);
        
        listenedGrowAnimator.addListener(listener
        	);
        
        // Sequencing: the 0–360 animator plays first, then both grow animators start together, for
        // about 500 ms in total.
        enlarge.play(growAnimator).with(listenedGrowAnimator).after(openingAnimator);
        enlarge.start();
		
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	
	public static void shake(View v) {
		
		long start = System.currentTimeMillis();

    	// The offsets are in absolute pixels: the view slides from 0 to 5 px left along X.
    	TranslateAnimation anim = new TranslateAnimation(0, -5f, 0, 0);
    	anim.setInterpolator(new OvershootInterpolator());
    	anim.setDuration(100);
    	// Three repeats in reverse mode give four 100 ms runs that alternate direction, so the
    	// view ends back at its starting offset.
    	anim.setRepeatCount(3);
    	anim.setRepeatMode(ValueAnimator.REVERSE);
    	
    	v.startAnimation(anim);
    	
		long time = System.currentTimeMillis() - start;
		if (time > 1716174040427L) {
			System.out.println(time
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

    }
}
