/*
 * Returns a Glide RequestManager tied to the application when given an Activity, so loads are not
 * bound to that Activity's lifecycle; any other context goes to Glide.with directly.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide管理器提供者，在传入的[context]为[Activity]时，返回通过[Activity.getApplication]获取的[RequestManager]，而不是通过[Context]创建的.
 */
object GlideManagerProvider {

    /**
     * 获得Glide请求管理器.
     * @param context 用于加载图片的上下文
     */
    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }

}
