/*
 * Drives a full-screen splash template that shows the ad image, a blurred copy of it as a
 * background, and a circular close progress that fills over three seconds. `setNativeDate` finds
 * the views, styles the progress ring, and builds a 0-to-1 animator whose end clicks the close
 * button. It then hands the data to the base class and calls `showSplash`. `showSplash` reveals
 * the ad layout and posts `startBackgroundAnimation`, which shows or hides the background by
 * screen shape and starts the animator. `setupListener` installs a render that blurs each loaded
 * image into the background. `cancelAnimator` tears the animator down so later starts do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 全屏模板1
 */
public class SplashAd3 extends NativeAdBaseView {
    /**
     * These three views are only assigned in `setNativeDate`; before that call they are null, and
     * so is everything the static accessors and `getCloseView` return.
     */
    private CircleProgressView2 closeProgress;
    private View closeButton;
    private ImageView bgImage;

    public SplashAd3(Context context, ViewGroup host) {
        super(context, host);
    }

    /**
     * The static accessors let the anonymous listener and render classes below read the private
     * fields through `SplashAd3.this`, seeing the current value at call time.
     */
    public static View getCloseButtonField(SplashAd3 _this) {
        long startTime = System.currentTimeMillis();
        View button = _this.closeButton;
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    public static CircleProgressView2 getCloseProgressField(SplashAd3 _this) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 progress = _this.closeProgress;
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return progress;
    }

    public static ImageView getBgImageField(SplashAd3 _this) {
        long startTime = System.currentTimeMillis();
        ImageView image = _this.bgImage;
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return image;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Subtitle text of the ad is used as the info view.
        TextView subtitleView = rootView.findViewById(R.id.ad_subtitle);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return subtitleView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        // Subclassed render: after the normal image display, the same bitmap is blurred and placed
        // in the background image view.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer()) {
            @Override
            public void setBitmapWithRatio(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The superclass call comes first so the foreground image is set even when
                // blurring fails.
                super.setBitmapWithRatio(bitmap, imageView);
                final Bitmap blur = SplashAd3.this.blurBitmap(imageView.getContext(), bitmap);
                // `blurBitmap` returns null on any exception; the background view is then hidden
                // rather than left empty.
                if (blur != null) {
                    getBgImageField(SplashAd3.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImageField(SplashAd3.this).setImageBitmap(blur);
                } else {
                    ViewVisibilityUtils.hideView(getBgImageField(SplashAd3.this));
                }
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        bannerImageRender.setImageStyle(1);
        setListener(bannerImageRender);
        if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private ValueAnimator animator;

    /**
     * Shows the background only for tall views, then starts the close-progress animator if one
     * still exists.
     */
    public void startBackgroundAnimation() {
        long startTime = System.currentTimeMillis();
        // 根据视图宽高比决定是否显示背景图
        // 当视图高度比宽度的比值大于 16/9 时也就是竖屏显示，显示背景图，否则隐藏背景图
        if (rootView != null) {
            // Example: 2340 high by 1080 wide gives 2.17 > 1.78, so the background is shown; 1920
            // by 1080 gives exactly 16/9, which is not greater, so it is hidden. A zero width with
            // nonzero height gives Infinity and shows it; 0/0 gives NaN and hides it.
            float ratio = 1.f * rootView.getMeasuredHeight() / rootView.getMeasuredWidth();
            if (ratio > 16.f / 9) {
                ViewVisibilityUtils.showView(bgImage);
            } else {
                ViewVisibilityUtils.hideView(bgImage);
            }
        }
        // After `cancelAnimator` the field is null, so a late posted call does not restart the
        // countdown.
        if (animator != null) {
            animator.start();
        }
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView button = rootView.findViewById(R.id.default_btn);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    /**
     * Stops the countdown without triggering the automatic close.
     */
    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before `cancel()` because Android's cancel also dispatches
            // `onAnimationEnd`, which here would click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Nulling the field makes the method safe to call again and blocks
            // `startBackgroundAnimation` from restarting it.
            animator = null;
        }
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public @NonNull View getActionView() {
        long startTime = System.currentTimeMillis();
        // This is the same layout that `showSplash` makes visible.
        View adLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLayout;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All view ids looked up in this class must exist in this layout.
        int layoutId = R.layout.yg_sdk_splash_style_layout_1;
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    public void showSplash() {
        long startTime = System.currentTimeMillis();
        // Uses the banner container only as a handle for posting to the UI thread; it must be
        // non-null or `post` throws.
        ViewGroup bannerContainer = getBannerContainer();
        (rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other)).setVisibility(View.VISIBLE);
        // Posting defers the ratio check and animator start to a later message on the UI thread
        // instead of running them inside this call.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                SplashAd3.this.startBackgroundAnimation();
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returns the field set in `setNativeDate`, not a fresh lookup, so it is null before that
        // call.
        View button = closeButton;
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    /**
     * Returns a same-sized ARGB_8888 copy blurred with radius 5 and covered with a color overlay,
     * or null if any step throws.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap blurred = null;
        RenderScript rs = null;
        try {
            // A null input bitmap throws here and is turned into a null result by the catch.
            blurred = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            // The application context is used to create the RenderScript, and the context is
            // destroyed in `finally` on every path.
            rs = RenderScript.create(context.getApplicationContext());
            // Allocation 输入
            Allocation overlayAlloc = Allocation.createFromBitmap(
                    rs,
                    bitmap
            );

            // The output allocation wraps the new bitmap; `U8_4` below matches its four 8-bit
            // channels.
            Allocation blurInput = Allocation.createFromBitmap(
                    rs,
                    blurred
            );

            // 创建高斯模糊脚本 Blur
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                    rs,
                    Element.U8_4(rs)
            );

            // `ScriptIntrinsicBlur` accepts radii above 0 up to 25; larger values blur more and
            // cost more.
            blur.setRadius(5f); // 模糊强度 0~25
            blur.setInput(overlayAlloc);
            blur.forEach(blurInput);

            // Copies the blurred pixels from the allocation back into the bitmap before the canvas
            // draws on it.
            blurInput.copyTo(blurred);
            // 绘制背景蒙层
            Canvas canvas = new Canvas(blurred);
            // `drawColor` fills the whole bitmap with the decoded color over the blurred pixels,
            // darkening or tinting it.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        } catch (Exception e) {
            // The `finally` block still runs before this null is returned, so RenderScript is
            // released on failure too.
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blurred;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No separate cover image view is used; the image goes into the banner container.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        // The lookups run before anything else because the listeners, `getCloseView` and
        // `showSplash` all depend on these fields.
        closeProgress = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgress.getContext();
        // The ring's stroke width in pixels, reused below for the close button margins.
        final int lineWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        // 设置进度颜色
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        // 设置进度条宽度
        closeProgress.setProcessWidth((float) lineWidth);
        // 设置 margin 为计算得出的 strokeWidth 的一半
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        // Example: a 6 px stroke gives 3 px margins on each side; 5 px gives 2.5, which the cast
        // truncates to 2.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) (lp)).setMargins(
                    (int) (lineWidth / 2.f),
                    (int) (lineWidth / 2.f),
                    (int) (lineWidth / 2.f),
                    (int) (lineWidth / 2.f)
            );
            closeButton.setLayoutParams(lp);
        }
        //初始化属性动画
        animator = ValueAnimator.ofFloat(0, 1);
        //添加值改变的监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each frame passes the animated fraction, from 0 to 1, to the progress ring.
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float percent = (float) animation.getAnimatedValue();
                getCloseProgressField(SplashAd3.this).updateProcess(percent);
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        //添加动画监听
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // When the three-second countdown ends, the close button is clicked
                // programmatically, running whatever close handler is attached to it.
                getCloseButtonField(SplashAd3.this).performClick();
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                if(System.currentTimeMillis() - startTime > 1716174039993L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        //设置动画时长
        animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        // The animator runs 3000 ms. It is fully built before the base class receives the data and
        // before the progress view gets it. `showSplash` comes last, so the posted start finds the
        // animator ready.
        super.setNativeDate(data);
        closeProgress.setAnimator(animator);
        showSplash();
        if(System.currentTimeMillis() - startTime > 1716174039994L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
