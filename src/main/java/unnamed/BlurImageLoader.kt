/*
 * Loads an image URL into an ImageView with Glide and, once the bitmap arrives, makes a
 * downscaled, blurred copy kept in memory for later display. load2 starts the request, and its
 * listener passes the bitmap to scheduleBlur. scheduleBlur skips keys that are already pending or
 * cached, marks the key pending and hands blurAndCache to MainThreadRunner. blurAndCache scales by
 * scale, blurs with blurRadius, stores the result and clears the pending mark. showCached reads
 * the same map with the same URL string as key, so it shows nothing until a blur for that URL has
 * been stored.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BlurImageLoader(
    /**
     * 指定模糊化时的高斯模糊半径.
     */
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) blurRadius: Float,
    /**
     * 缩放比
     */
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {

    /**
     * Keyed by key.hashCode() rather than the string, so two keys with equal hash codes share one
     * entry.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    /**
     * Hash codes of keys whose blur has been scheduled but not yet finished; blurAndCache removes
     * each one when it completes, whether or not a bitmap was stored.
     */
    private val pendingKeys = mutableSetOf<Int>()

    val blurRadius = blurRadius

    val tag = StringDecoder.decode(
        dataList = byteArrayOf(),
        keyList = byteArrayOf()
    )

    /**
     * 清除缓存.
     */
    fun clearCache() {
        // Only stored bitmaps are dropped; pendingKeys is left as is, so blurs already scheduled
        // still store their results after this call.
        bitmapCache.clear()
    }

    /**
     * 加载图片并在成功后将模糊图片缓存起来.
     * @param imageView 图片将要被填充到的 [android.widget.ImageView]
     * @param url 图片url
     */
    fun load2(context: Context, imageView: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        scheduleBlur(it, url)
                    }
                    // Returning false leaves the request unhandled by the listener, so Glide still
                    // sets the full bitmap into imageView; the blurred copy is only cached.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 展示缓存的模糊图片.
     * @param view 设置模糊缓存图片的视图
     * @param key 缓存键值，请保持和[load2]中传入的url一致
     */
    fun showCached(view: ImageView, key: String) {
        bitmapCache[key.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }

    /**
     * Schedules a blur of the given bitmap unless one is already pending or cached for the key.
     *
     * @param bitmap The bitmap to blur.
     * @param key The key that this bitmap should be saved under in the memory cache.
     */
    fun scheduleBlur(bitmap: Bitmap, key: String) {

        if (pendingKeys.contains(key.hashCode())) {
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(key)
            return
        }

        // A cached key is not blurred again, so a new bitmap for the same URL never replaces the
        // stored one until clearCache runs.
        if (!bitmapCache.containsKey(key.hashCode())) {
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(key)
            pendingKeys.add(key.hashCode())

            MainThreadRunner.run {
                blurAndCache(bitmap, this@BlurImageLoader, key)
            }
        }
    }

    companion object {
        /**
         * Downscales and blurs a bitmap and then saves it in the memory cache.
         */
        private fun blurAndCache(bitmap: Bitmap, loader: BlurImageLoader, key: String) {
            var notNullBitmap: Bitmap = bitmap
            try {
                // Example: a 1000x600 bitmap with scale 0.25 becomes 250x150 before blurring; if
                // scaling throws, the full-size bitmap is blurred instead.
                notNullBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.width * loader.scale),
                    Math.round(bitmap.height * loader.scale), false
                ) ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val blurBitmap = ImageUtils.renderScriptBlur(notNullBitmap, loader.blurRadius)
            // When no blurred bitmap comes back, nothing is cached, but the pending mark is still
            // removed below, so a later scheduleBlur for the key runs again.
            blurBitmap?.let {
                loader.bitmapCache[key.hashCode()] = it
            }

            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(key)
            loader.pendingKeys.remove(key.hashCode())
        }
    }
}
