/*
 * Loads images and Lottie animations into views. The loaders that take a path lowercase it and
 * compare its ending with three decoded suffix constants. Lottie paths are handed to
 * LottieAnimationView, and everything else goes to Glide with RequestOptions built per call.
 * Several loaders first return when the path is empty or the view is null. loadImageDefault,
 * loadLottie and loadLottieWithFallback are thin wrappers over loadImageSized,
 * loadLottieWithListeners and loadWithFallback, and loadWithFallback maps Lottie and Glide
 * callbacks onto a single LoadListener. loadLottieFromUrl instead opens its own HTTP connection
 * and picks zip-stream parsing or plain URL loading from the response content type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * @ClassName: AnimationLoader
 * @Description: 用于加载图像和动画的工具类 支持远程URL加载，包括Lottie动画
 */
public class AnimationLoader {
    /**
     * The three suffix constants are compared with endsWith against a lowercased path, so a suffix
     * containing upper-case letters could never match.
     */
    private static final String imageSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String animationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String altAnimationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 从URL加载Lottie动画到LottieAnimationView
     * 根据响应的内容类型选择压缩包流解析或直接按URL加载
     *
     * @param content  LottieAnimationView实例，用于显示动画
     * @param fileFrom 动画文件的URL地址
     */
    private static void loadLottieFromUrl(LottieAnimationView content, String fileFrom) {
        // The whole request, including opening the connection and checking the content type, runs
        // inside the Runnable handed to MainThreadRunner.execute rather than directly in this
        // method.
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(fileFrom);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置请求请求方式
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    //链接
                    conn.connect();
                    //请求出错时直接返回
                    if (conn.getErrorStream() != null || conn.getResponseCode() != 200) {
                        // An error stream or any status other than 200 ends the attempt silently,
                        // and the view gets no new animation.
                        return;
                    }
                    String contentType = conn.getContentType();

                    // The content type is tested against two decoded markers in order. The first
                    // reads the body as a zip archive, the second lets Lottie fetch the same URL
                    // again itself, and a type matching neither does nothing.
                    if (contentType.contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        InputStream in = conn.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(in);


                        // The zip stream, the raw input stream and the connection are closed only
                        // inside this success callback, after the composition has been set and
                        // started.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                content.setComposition(result);
                                //无限循环播放
                                content.setRepeatCount(-1);
                                content.playAnimation();
                                try {
                                    zipInputStream.close();
                                    in.close();
                                    conn.disconnect();
                                } catch (IOException ie) {
                                    ie.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        // The opened connection's body is never read on this branch, because
                        // Lottie performs its own download of fileFrom; the connection is just
                        // disconnected.
                        content.setAnimationFromUrl(fileFrom);
                        //无限循环播放
                        content.setRepeatCount(-1);
                        content.playAnimation();
                        conn.disconnect();
                    }


                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载动画到LottieAnimationView
     * 根据文件后缀名自动选择合适的加载方式
     *
     * @param context       应用上下文
     * @param lottieView    LottieAnimationView实例
     * @param imageBasePath 动画文件路径或URL
     */
    public static void loadAnimation(Context context, LottieAnimationView lottieView, String imageBasePath) {
        // An empty or null path, or a null view, returns without touching the view.
        if (TextUtils.isEmpty(imageBasePath) || lottieView == null) {
            return;
        }
        // Both animation suffixes take the same path and start playback without changing the
        // repeat count, unlike loadLottieWithListeners, which loops forever. Any other ending is
        // treated as a still image and goes through Glide, which works because LottieAnimationView
        // is an ImageView.
        if (imageBasePath.toLowerCase().endsWith(animationSuffix)) {
            lottieView.setAnimationFromUrl(imageBasePath);
            lottieView.playAnimation();
        } else if (imageBasePath.toLowerCase().endsWith(altAnimationSuffix)) {
            lottieView.setAnimationFromUrl(imageBasePath);
            lottieView.playAnimation();
        } else {
            loadImageDefault(context, lottieView, imageBasePath);
        }
    }

    /**
     * 加载静态图片到ImageView
     * 支持网络图片加载，并提供错误图和fallback图设置
     *
     * @param context          应用上下文
     * @param imageView        ImageView实例
     * @param imageBasePath    图片URL地址
     * @param errorDrawableRes 加载失败时显示的资源ID
     */
    public static void loadImage(Context context, ImageView imageView, String imageBasePath, int errorDrawableRes) {
        if (TextUtils.isEmpty(imageBasePath) || imageView == null) {
            return;
        }
        // Paths with the image suffix get Glide's DATA disk cache strategy but no error image.
        // Every other path gets errorDrawableRes as both its error and fallback drawable, so a
        // failed load there shows that resource.
        if (imageBasePath.toLowerCase().endsWith(imageSuffix)) {
            RequestOptions options = new RequestOptions()
                // 缓存原始图片。
                .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(imageBasePath).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                .error(errorDrawableRes)
                .fallback(errorDrawableRes);
            Glide.with(context).load(imageBasePath).apply(options).into(imageView);
        }
    }
    /**
     * 加载动画文件到LottieAnimationView
     * 同步解析Lottie文件并播放动画
     *
     * @param lottieView   LottieAnimationView实例
     * @param lottieJsonFile Lottie文件路径
     */
    public static void loadAnimationJson(LottieAnimationView lottieView, String lottieJsonFile) {
        try {
            // fromAssetSync parses a file from the app's assets, not a URL, on the calling thread.
            // getValue is null when parsing failed, and any exception thrown along the way is only
            // printed.
            lottieView.setComposition(LottieCompositionFactory.fromAssetSync(AppHelper.getApplication(), lottieJsonFile).getValue());
            lottieView.playAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * 加载动画，支持备用URL和回调监听
     * 当主URL为空时使用备用URL加载图片
     *
     * @param lottieView     LottieAnimationView实例
     * @param lottieJsonFile Lottie JSON文件URL
     * @param backupUrl      备用URL地址
     * @param listener       加载结果监听器
     */
    public static void loadWithFallback(LottieAnimationView lottieView, String lottieJsonFile, String backupUrl, LoadListener listener) {
        // A non-empty lottieJsonFile is loaded as Lottie, with both outcomes forwarded to
        // listener. Otherwise backupUrl goes through Glide at IMMEDIATE priority into the same
        // view. A null listener is accepted on either branch.
        if (!TextUtils.isEmpty(lottieJsonFile)) {
            loadLottieWithListeners(lottieView, lottieJsonFile, new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (listener != null) {
                        listener.success();
                    }
                }
            }, new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    if (listener != null) {
                        listener.error();
                    }
                }
            });
        } else {
            Glide.with(lottieView.getContext()).load(backupUrl)
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.success();
                        }
                        // Returning false lets Glide go on and place the drawable in the view;
                        // this callback only reports success.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.error();
                        }
                        // Returning false here likewise keeps Glide's own failure handling for the
                        // target.
                        return false;
                    }
                }).into(lottieView);
        }
    }
    /**
     * 加载Lottie动画到LottieAnimationView
     *
     * @param lottieView   LottieAnimationView实例
     * @param lottieJsonFile Lottie JSON文件URL
     */
    public static void loadLottie(LottieAnimationView lottieView, String lottieJsonFile) {
        // Even without callbacks, this still gets the infinite repeat count set in
        // loadLottieWithListeners.
        loadLottieWithListeners(lottieView, lottieJsonFile, null, null);
    }

    /**
     * 预加载动画文件到缓存
     * 提高后续加载速度
     *
     * @param animationBasePath 动画文件URL
     */
    public static void preloadAnimation(String animationBasePath) {
        // The returned task is discarded. The call only starts the fetch, so that Lottie's
        // URL-keyed composition cache holds the result for a later setAnimationFromUrl with the
        // same string.
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), animationBasePath);
    }


    /**
     * 预加载图片到缓存
     * 根据文件后缀名选择合适的预加载方式
     *
     * @param context       应用上下文
     * @param lottieView    LottieAnimationView实例
     * @param imageBasePath 图片URL地址
     */
    public static void preloadImage(Context context, LottieAnimationView lottieView, String imageBasePath) {
        if (TextUtils.isEmpty(imageBasePath) || lottieView == null) {
            return;
        }

        // The view is only checked for null and is not otherwise used. Only animationSuffix goes
        // to Lottie; a path ending in altAnimationSuffix falls through to Glide's preload like any
        // image.
        if (imageBasePath.toLowerCase().endsWith(animationSuffix)) {
            LottieCompositionFactory.fromUrl(AppHelper.getApplication(), imageBasePath);
        } else {
            // preload fetches and caches the resource without binding it to any view.
            Glide.with(context).load(imageBasePath).preload();

        }
    }
    /**
     * 加载图片到ImageView，支持自定义尺寸
     * 可以指定图片的宽度和高度
     *
     * @param context    应用上下文
     * @param image      ImageView实例
     * @param url        图片URL地址
     * @param imageWidth 图片宽度
     * @param imgHeight  图片高度
     */
    public static void loadImageSized(Context context, ImageView image, String url, int imageWidth, int imgHeight) {
        if (TextUtils.isEmpty(url) || image == null) {
            return;
        }
        if (url.toLowerCase().endsWith(imageSuffix)) {
            //加上缓存策略
            RequestOptions options = new RequestOptions()
                // 缓存原始图片。
                .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The override applies only when both dimensions are positive, so 200 by 0 keeps the
            // natural size. The two branches differ only in the DATA disk cache strategy used for
            // image-suffix URLs.
            if (imageWidth > 0 && imgHeight > 0) {
                //修改图片的大小
                options = options.override(imageWidth, imgHeight);
            }

            Glide.with(context).load(url).apply(options).into(image);
        } else {
            RequestOptions options = new RequestOptions();
            if (imageWidth > 0 && imgHeight > 0) {
                //修改图片的大小
                options = options.override(imageWidth, imgHeight);
            }

            Glide.with(context).load(url).apply(options).into(image);
        }
    }

    /**
     * 加载图片到ImageView，使用默认尺寸
     *
     * @param context   应用上下文
     * @param imageView ImageView实例
     * @param imgUrl    图片URL地址
     */
    public static void loadImageDefault(Context context, ImageView imageView, String imgUrl) {
        // Passing 0 and 0 fails the override condition in loadImageSized, so the image keeps its
        // natural size.
        AnimationLoader.loadImageSized(context, imageView, imgUrl, 0, 0);
    }

    /**
     * 加载Lottie动画，支持备用URL
     * 主URL为空时使用备用URL
     *
     * @param lottieView LottieAnimationView实例
     * @param url        主URL
     * @param backUrl    备用URL
     */
    public static void loadLottieWithFallback(final LottieAnimationView lottieView, String url, String backUrl) {
        // A null listener turns both callbacks in loadWithFallback into no-ops.
        AnimationLoader.loadWithFallback(lottieView, url, backUrl, null);
    }

    /**
     * 加载Lottie动画并添加监听器
     * 支持成功和失败回调
     *
     * @param lottieView    LottieAnimationView实例
     * @param url           Lottie动画URL
     * @param successHandle 加载成功回调
     * @param failHandle    加载失败回调
     */
    public static void loadLottieWithListeners(LottieAnimationView lottieView, String url, LottieOnCompositionLoadedListener successHandle,
                                               LottieListener<Throwable> failHandle) {

        if (TextUtils.isEmpty(url) || lottieView == null) {
            return;
        }
        lottieView.setAnimationFromUrl(url);

        // setFailureListener replaces any failure listener already on the view, while the success
        // listener below is added to a list. Repeated calls on one view therefore accumulate
        // success callbacks.
        if (failHandle != null) {
            //这里开始监听处理失败回调
            lottieView.setFailureListener(failHandle);
        }

        if (successHandle != null) {
            //这里开始监听处理成功回调
            lottieView.addLottieOnCompositionLoadedListener(successHandle);
        }

        //无限循环播放
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();

    }
}
