/*
 * Keeps one process-wide instance that holds a CSJSplashAd through a SoftReference along with its
 * click-eye view. It animates that view from full size down to a small window near an edge of a
 * given container. bindSplashAd must run before attachClickEye: it stores the ad and view, records
 * the splash view's size as a fallback for containers not yet laid out, and computes the window's
 * target size. attachClickEye hands off to animateToContainer, which moves the view into the
 * container and scales and translates it. When the animation ends, animateToContainer re-parents
 * the view into a FrameLayout wrapper of the target size placed at the end position.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager {
    /**
     * Volatile so the unsynchronized first null check in getInstance sees a fully constructed
     * instance.
     */
    private volatile static SplashClickEyeManager instance;
    /**
     * Selects the left edge for the window's horizontal position; any other alignMode value places
     * it against the right edge.
     */
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Soft so the ad can be reclaimed under memory pressure; getSplashAd can therefore return null
     * even after a bind.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    /**
     * Set by bindSplashAd and cleared by clearSplashAd; attachClickEye returns null while it is
     * null.
     */
    private View clickEyeView;
    private int alignMode;
    /**
     * Width of the splash view captured at bind time, used only when the container reports a width
     * of 0.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    /**
     * Window size in pixels, computed by computeSize during bindSplashAd and read again when the
     * animation ends.
     */
    private int targetWidth;
    /**
     * Horizontal gap in pixels between the window and the chosen left or right container edge.
     */
    private int edgeMargin;
    /**
     * Measured up from the container's bottom edge: the window's top sits at containerHeight -
     * topMargin - targetHeight.
     */
    private int topMargin;
    private int targetHeight;
    private boolean enabled = false;
    /**
     * Length of the shrink animation in milliseconds, also passed to ClickEyeListener.onStart.
     */
    private int animDuration;
    private int[] location = new int[2];

    /**
     * Margins are converted from dp with the application context once, at creation, so they use
     * the density seen on the first getInstance call.
     */
    private SplashClickEyeManager() {
        Application application = AppBootstrap2.getAppContext();
        edgeMargin = DisplayUtils.dpToPx(application, 16.0F);
        topMargin = DisplayUtils.dpToPx(application, 100.0F);
        alignMode = ALIGN_RIGHT;
        animDuration = 300;
    }

    /**
     * Double-checked locking: only the first caller, or callers racing it, enter the synchronized
     * block. Any Throwable from construction is rethrown and instance stays null.
     */
    public static SplashClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (SplashClickEyeManager.class) {
                    if (instance == null) {
                        instance = new SplashClickEyeManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040253L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        SplashClickEyeManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the ad's own dp size when it supplies one, otherwise 30% of the shorter screen side
     * with a 9:16 shape. For example, a 1080x2340 screen gives targetWidth = round(324.0) = 324
     * and targetHeight = round(5184 / 9f) = 576.
     */
    private void computeSize(Context context) {
        long startTime = System.currentTimeMillis();
        final int screenHeight = DisplayUtils.getDisplayHeight(context);
        final int screenWidth = DisplayUtils.getDisplayWidth(context);
        int mWidth = Math.min(screenHeight, screenWidth);
        if (splashAdRef != null && splashAdRef.get() != null && splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            targetWidth = DisplayUtils.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            targetHeight = DisplayUtils.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            targetWidth = Math.round(mWidth * 0.3f);
            targetHeight = Math.round(targetWidth * 16 / 9f);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fallback size comes from csjSplashView, not from the click-eye view being animated.
     * computeSize runs last, after the soft reference it reads has been set.
     */
    public void bindSplashAd(CSJSplashAd csjSplashAd, View csjClickEyeView, View csjSplashView) {
        long startTime = System.currentTimeMillis();
        splashAdRef = new SoftReference<>(csjSplashAd);
        clickEyeView = csjClickEyeView;
        clickEyeView.getLocationOnScreen(location);
        clickEyeWidth = csjSplashView.getWidth();
        clickEyeHeight = csjSplashView.getHeight();
        computeSize(AppBootstrap2.getAppContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when nothing was bound, after clearSplashAd, or once the soft reference has been
     * reclaimed.
     */
    public CSJSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = null != splashAdRef ? splashAdRef.get() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Leaves the computed sizes and the enabled flag as they are; only the ad and view are
     * dropped, so attachClickEye returns null until the next bind.
     */
    public void clearSplashAd() {
        long startTime = System.currentTimeMillis();
        splashAdRef = null;
        clickEyeView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper as soon as the animation is scheduled; the wrapper holds the view only
     * after the animation ends.
     */
    public ViewGroup attachClickEye(final ViewGroup container, final ClickEyeListener clickEyeListener) {
        long startTime = System.currentTimeMillis();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (clickEyeView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ViewGroup wrapper = animateToContainer(clickEyeView, container, clickEyeListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Works on any view, not only the bound one, but the size, margins and fallbacks come from the
     * last bindSplashAd.
     */
    public ViewGroup animateToContainer(final View view, final ViewGroup container,
                                        final ClickEyeListener clickEyeListener) {
        long startTime = System.currentTimeMillis();
        if (view == null || container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final Context context = container.getContext();
        int startWidth = view.getWidth();
        int startHeight = view.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // A container not yet laid out reports 0, so the splash view's bind-time size is used for
        // positioning instead.
        if (containerWidth == 0) {
            containerWidth = clickEyeWidth;
        }
        if (containerHeight == 0) {
            containerHeight = clickEyeHeight;
        }
        float transX, transY;
        final float scaleX;
        final float scaleY;
        // Scale is target over current size; a view with width 0 yields an infinite float rather
        // than an exception.
        scaleX = targetWidth / (float) startWidth;
        scaleY = targetHeight / (float) startHeight;

        // For example, with containerWidth 1080, edgeMargin 48 and targetWidth 324, right
        // alignment gives transX = 708. With containerHeight 2340, topMargin 300 and targetHeight
        // 576, transY = 1464.
        if (alignMode == ALIGN_LEFT) {
            transX = edgeMargin;
        } else {
            transX = containerWidth - edgeMargin - targetWidth;
        }
        transY = containerHeight - topMargin - targetHeight;


        // The view must leave its old parent before addView, which Android rejects for a view that
        // already has a parent. It keeps its start size here so the scale animates from full size.
        DisplayUtils.removeFromParent(view);
        container.addView(view, new FrameLayout.LayoutParams(startWidth, startHeight));


        final float endX = transX;
        final float endY = transY;
        final FrameLayout mWrapperView = new FrameLayout(context);
        // Pivoting at the top-left corner makes the scaled view's top-left land exactly on endX
        // and endY.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // With a tension of 0 the overshoot interpolator eases out without passing the end point.
        view.animate().scaleX(scaleX).scaleY(scaleY).x(endX)
                .y(endY).setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        if (null != clickEyeListener) {
                            clickEyeListener.onStart(getAnimDuration(SplashClickEyeManager.this));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040252L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        // Scale and position are reset because the view now fills the wrapper with
                        // MATCH_PARENT. The wrapper itself carries the target size and the
                        // endX/endY offset.
                        DisplayUtils.removeFromParent(view);
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        view.setX(0);
                        view.setY(0);
                        float moveX = endX;
                        float moveY = endY;
                        mWrapperView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Sizes are read through the static accessors at end time, so a
                        // bindSplashAd during the animation changes the wrapper's size.
                        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                                getTargetWidth(SplashClickEyeManager.this),
                                getTargetHeight(SplashClickEyeManager.this));
                        container.addView(mWrapperView, mLayoutParams);
                        mWrapperView.setTranslationX(moveX);
                        mWrapperView.setTranslationY(moveY);
                        if (null != clickEyeListener) {
                            // Called only after the wrapper is in the container and positioned.
                            clickEyeListener.onEnd();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040252L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040252L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040252L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Same wrapper that onAnimationEnd later fills and adds to the container.
        return mWrapperView;
    }

    /**
     * Static reads of private fields, used from the anonymous listener through
     * SplashClickEyeManager.this.
     */
    public static int getTargetWidth(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int width = manager.targetWidth;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public static int getTargetHeight(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int height = manager.targetHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getAnimDuration(SplashClickEyeManager manager) {
        long startTime = System.currentTimeMillis();
        int duration = manager.animDuration;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * onStart receives the animation length in milliseconds when the shrink begins; onEnd fires
     * once the view is inside the placed wrapper.
     */
    public interface ClickEyeListener {
        void onStart(int animatorDuration);

        void onEnd();
    }
}
