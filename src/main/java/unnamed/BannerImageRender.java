/*
 * Renders a native ad's banner card into a host ViewGroup and sizes the host to the content's
 * shape. display() takes one of two paths. If the ad has its own media view, it moves that view
 * into the host and adds a layout listener, chosen by videoMode, that resizes either the host or
 * the media's inner content once real sizes exist. Otherwise it builds a plain or rounded
 * ImageView, loads the ad's first image URL and posts setBitmapWithRatio to the host to set its
 * height from the bitmap ratio. A failed load is retried once per instance, and imageStyle is read
 * only when a bitmap or layout arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 横幅大卡渲染处理器
 */
public class BannerImageRender extends AbstractAspectRatioAd {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Style under which portrait content is held to a 16:9 box: setBitmapWithRatio keeps the 16:9
     * height for bitmaps with width/height at most 0.8, and adjustHeightOnLayout uses 16:9 for
     * portrait video.
     */
    public static final int STYLE_DEFAULT = 1;

    /**
     * Set from the ad's first image URL in display and read again by fetchImage on a retry, so the
     * retry requests the same image.
     */
    private String imageUrl;
    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * 0 resizes the host to the media's shape, 1 resizes the media's inner content inside the
     * host; display applies no resize for any other value.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Host view that receives the ad content; its measured width drives every height calculation,
     * and display does nothing when it is null.
     */
    public ViewGroup container;
    private boolean autoCircle;
    /**
     * Uniform radius; only values above 0 make createImageView round the view, and -1 marks it
     * unused.
     */
    private int cornerRadius;
    private boolean customCorners;
    private int cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;

    /**
     * Lets the deferred resize in setBitmapWithRatio register at most one layout listener per
     * instance, even if a bitmap is applied again while the host width is still 0.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Incremented by each deferred layout callback; only the callback that sees 0 re-runs
     * setBitmapWithRatio, so the deferred resize happens once per instance.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Counts failed loads over the instance's whole life and is never reset, so only one retry in
     * total is made, even across later display calls.
     */
    private int retryCount;

    /**
     * 默认矩形图
     */
    public BannerImageRender(ViewGroup container) {
        // No rounding: cornerRadius becomes -1 and autoCircle false, so createImageView builds a
        // plain ImageView.
        this(container, false);
    }

    /**
     * 原型图
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        // autoCircle wins over any radius in createImageView.
        this(container, autoCircle, -1);
    }

    /**
     * 设置圆角半径
     */
    public BannerImageRender(ViewGroup container, int cornerRadius) {
        // A radius of 0 or less yields a plain ImageView, because createImageView only rounds when
        // the radius is above 0.
        this(container, false, cornerRadius);
    }

    /**
     * 原型图 或者设置圆角半径
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        retryCount = 0;
    }

    /**
     * 设置四个圆角半径
     */
    public BannerImageRender(ViewGroup container, int cornerTopLeft, int cornerTopRight,
                             int cornerBottomRight, int cornerBottomLeft) {
        this.container = container;
        this.autoCircle = false;
        // Together with cornerRadius -1, this lets createImageView reach the four-radius branch;
        // autoCircle is cleared because it would take priority.
        this.customCorners = true;
        this.cornerRadius = -1; // 不使用统一圆角
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        retryCount = 0;
    }


    /**
     * 重试加载
     */
    private void retryLoad(ImageLoadCallback callback) {
        // Reached from the load callback's failure path: the first failure raises retryCount to 1
        // and fetches again with the same callback; a second failure comes back here at 2, logs
        // and stops, leaving the image view empty.
        long currentTimeMillis = System.currentTimeMillis();
        retryCount++;
        LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        if (retryCount > 1) {
            LogUtil.logError(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039971L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchImage(callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取图片
     */
    private void fetchImage(ImageLoadListener listener) {
        // Starts a load of imageUrl with the shared request config; with a null or empty URL
        // nothing is requested and the listener is never called, so neither success nor retry
        // follows.
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, AdResourceManager.getRequestConfig(), listener);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据图片比例调整设置显示效果
     */
    public void setBitmapWithRatio(Bitmap bitmap, ImageView container) {
        // The ImageView parameter shadows the host field: this.container is the ViewGroup being
        // resized, container is the view that shows the bitmap.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = this.container.getWidth();

        if (containerWidth != 0) {
            // Height the host would have at 16:9: a width of 1080 gives (int)(1080 / 1.777…) =
            // 607.
            int containerHeight = (int) (containerWidth / (16 / 9f));
            double ratio = bitmapWidth / (double) bitmapHeight;
            int adjustedHeight;
            // Tall images under the default style keep the 16:9 height and the view's current
            // scale type (CENTER_CROP for views from createImageView); e.g. 400×600, ratio 0.67,
            // at width 1080 gives 607.
            if (imageStyle == STYLE_DEFAULT && ratio <= 0.8) {
                // 根据容器高度调整图片高度,图片铺满容器，根据时X轴中心点来缩放
                adjustedHeight = containerHeight;
                LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedHeight);
            } else {
                // 根据容器宽度调整图片高度
                adjustedHeight = (int) (containerWidth / ratio);
                // Otherwise the height follows the image ratio and FIT_XY stretches the bitmap to
                // fill it; e.g. 1200×600, ratio 2, at width 1080 gives 540.
                container.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedHeight);
            }
            LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedHeight);

            //重设高度
            this.container.getLayoutParams().height = adjustedHeight;
            // The new height is always written to the layout params, but a layout is only
            // requested when it differs from the 16:9 height.
            if (containerHeight != adjustedHeight) {
                LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedHeight);
                this.container.requestLayout();
            }
        } else {
            // The host has not been measured yet: the resize waits for the image view's first
            // layout change.
            if (!layoutListenerAdded) {
                LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // The listener removes itself first so later layout changes do not trigger
                        // it, and the counter check lets only the first such callback per instance
                        // recompute.
                        container.removeOnLayoutChangeListener(this);
                        if (getLayoutCounter(BannerImageRender.this).getAndIncrement() == 0) {
                            // If the host width is still 0 here, the resize is skipped again and
                            // no new listener is added, since layoutListenerAdded is already true.
                            setBitmapWithRatio(bitmap,container);
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1716174039971L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }

        // The bitmap is set in every branch, so the image shows even before the host has its final
        // height.
        container.setImageBitmap(bitmap);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示图片大卡
     */
    @Override
    public void display(NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.container == null || ad == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039971L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The ad's icon view serves as the media view; when it is absent the card falls back to
        // the ad's first image URL.
        View mediaView = ad.getIconView();
        if (mediaView == null) {
            List<String> imageUrls = ad.getImageUrls();
            // No view and no image URLs: display returns with the host untouched.
            if (imageUrls == null || imageUrls.size() == 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039971L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Created before the load starts so the callback can capture it; this local shadows
            // the host field.
            ImageView container = createImageView();
            this.imageUrl = imageUrls.get(0);
            LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);
            fetchImage(new ImageLoadCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // post queues the resize and setImageBitmap on the host's UI message queue, so
                    // they run on the UI thread and, when display runs on that thread, only after
                    // addView below has attached the image view.
                    BannerImageRender.this.container.post(() -> applyBitmap(loadedImage, container));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716174039970L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // Retries through the static helper with this same callback, so a retried load
                    // reports success or another failure here.
                    BannerImageRender.retryLoad(BannerImageRender.this, this);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716174039970L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void applyBitmap(Bitmap bitmap, ImageView container) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    setBitmapWithRatio(bitmap, container);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716174039970L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // -1, -1 is MATCH_PARENT for width and height; the view is added at once and stays
            // empty until the bitmap arrives.
            this.container.addView(container, -1, -1);
        } else {
            // A view can have only one parent, so the media view is detached from any previous one
            // before being added.
            ViewVisibilityUtils.removeFromParent(mediaView);
            container.addView(mediaView, -1, -1);
            if(this.videoMode == 0) {
                //调整容器宽长比同内容宽高比
                adjustHeightOnLayout(mediaView);
            }else if(this.videoMode == 1) {
                //调整媒体宽长比同内容宽高比
                adjustMediaLayout(mediaView);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the host's size and instead sizes the media's inner content (the inner view of a
     * MediaViewLayout, otherwise the view itself) to the host width.
     */
    public void adjustMediaLayout(View contentView) {
        long currentTimeMillis = System.currentTimeMillis();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis1 = System.currentTimeMillis();
                View v = contentView;
                if (contentView instanceof MediaViewLayout) {
                    v = ((MediaViewLayout)contentView).getContentView();
                }
                int contentWidth = v.getWidth();
                int contentHeight = v.getHeight();
                // Until the content is measured, the pass is skipped and the listener stays
                // registered for the next layout.
                if(contentWidth == 0 || contentHeight == 0) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716174039971L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double ratio;
                double contentRatio = contentWidth/(double)contentHeight;
                boolean shapeFat = false;
                // Landscape content uses its own ratio; portrait or square content gets a 16:9
                // height and is marked shapeFat.
                if(contentHeight < contentWidth) {
                    //横视频
                    ratio = contentRatio;
                }else {
                    //竖视频
                    shapeFat = true;
                    ratio = 16/9f;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example, host width 1080: 1920×1080 content gives height 607 and width (int)(607
                // × 1.78) = 1079; 720×1280 content gives height 607 and width (int)(607 × 0.5625)
                // = 341, a narrow column.
                int imageHeight = (int) (containerWidth/ratio);
                int renderWidth = (int)(imageHeight * contentRatio);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + contentHeight);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The target is compared with the host's size, not the content's; while they
                // match, the listener stays and re-checks on every global layout.
                if(imageHeight != containerHeight || renderWidth != containerWidth) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight);
                    v.getLayoutParams().height = imageHeight;
                    // The width is overwritten only when non-zero, so a zero result cannot
                    // collapse the content.
                    if(renderWidth != 0) {
                        v.getLayoutParams().width = renderWidth;
                    }
                    if(shapeFat) {

                        //遮盖图会和内容有层叠影响，设置背景色
                        contentView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();

                    // Removed only after a size change is applied, so this registration resizes at
                    // most once.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716174039971L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resizes the host's height from the media view's measured shape on the first layout pass
     * where the media has a non-zero size.
     */
    public void adjustHeightOnLayout(View contentView) {
        long currentTimeMillis = System.currentTimeMillis();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (contentView.getWidth() == 0 || contentView.getHeight() == 0) return;
                // Removed before resizing, so layouts caused by the new height do not run this
                // listener again.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int videoWidth = contentView.getWidth();
                int videoHeight = contentView.getHeight();
                double videoRatio = videoWidth / (double) videoHeight;
                // Default style: landscape keeps its real ratio and portrait is held to 16:9. Any
                // other style: landscape is forced to 9:16, making the height width × 16/9, and
                // portrait keeps its real ratio.
                boolean fixRatio = getImageStyle(BannerImageRender.this) == STYLE_DEFAULT;
                if(videoHeight < videoWidth) {
                    if(!fixRatio){
                        //横视频
                        videoRatio = 9/16f;
                    }
                }else {
                    if(fixRatio) {
                        //竖视频
                        videoRatio = 16/9f;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example, host width 1080: default style with 720×1280 video gives 607; another
                // style with 1920×1080 video gives (int)(1080 / 0.5625) = 1920.
                int imageHeight = (int) (containerWidth / videoRatio);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // Only the host's height changes here; the media view keeps the MATCH_PARENT size
                // it was added with.
                if(imageHeight != containerHeight) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight);
                    container.getLayoutParams().height = imageHeight;
                    container.requestLayout();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716174039970L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Affects only later display calls, since display reads the mode when it adds the media view.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.videoMode = videoMode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read when a bitmap is applied or a layout pass runs, so a change after display can still
     * affect a pending image or the first video layout.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建图片控件
     */
    public ImageView createImageView() {
        // Picks the view by priority: autoCircle, then a uniform radius above 0, then the four
        // custom radii, else a plain ImageView, all built from the host's context.
        long currentTimeMillis = System.currentTimeMillis();
        ImageView container;
        if (autoCircle) {
            container = new RoundImageView(this.container.getContext());
            ((RoundImageView) container).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            container = new RoundImageView(this.container.getContext());
            ((RoundImageView) container).setCusCorner(cornerRadius);
        } else if (customCorners) {
            // The four radii are passed as top-left, bottom-left, top-right, bottom-right, an
            // order that differs from the constructor's.
            container = new RoundImageView(this.container.getContext());
            ((RoundImageView) container).setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
        } else {
            container = new ImageView(this.container.getContext());
        }
        // CENTER_CROP is the starting scale type; setBitmapWithRatio switches to FIT_XY except for
        // tall images under the default style.
        container.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }



    /**
     * Static entry to the private retryLoad, used by the anonymous load callback to reach this
     * instance's retry state.
     */
    public static void retryLoad(BannerImageRender render, ImageLoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        render.retryLoad(callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of imageStyle for the video layout listener; the value is read at call time.
     */
    public static int getImageStyle(BannerImageRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        int imageStyle = render.imageStyle;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Returns the instance's own counter, so getAndIncrement on the result changes this instance's
     * state.
     */
    public static AtomicInteger getLayoutCounter(BannerImageRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger layoutCounter = render.layoutCounter;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039971L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutCounter;
    }
}
