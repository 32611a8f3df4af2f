/*
 * Builds a vertical video widget through DPSdk's factory and wraps it in a DrawFeedHolder that
 * exposes the widget and its fragment. The holder is passed to DrawInteractionListener together
 * with the caller's listener, and its goNextPage and goPrevPage set the widget's page relative to
 * pageIndex.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

//抖音sdk中的视频组件
class DrawFeedFactory {

    fun createDrawFeed(
        isEnableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        drawListener: DrawWidgetListener
    ): DrawFeedHolder {
        val holder = DrawFeedHolder()

        // createDraw may yield null, in which case holder.widget and holder.fragment both stay
        // null and the holder is still returned.
        val drawWidget = DPSdk.factory()
                .createDraw(
                        DPWidgetDrawParams.obtain().enableRefresh(isEnableRefresh)
                                .progressBarStyle(progressBarStyle)
                                .drawContentType(1)
                                .drawChannelType(1)
                                .showGuide(false)
                                .hideFollow(true)
                                .hideChannelName(true)
                                .hideClose(true, null)
                                .listener(DrawInteractionListener(drawListener,holder))
                                .adListener(DrawAdListener())
                )
        holder.widget = drawWidget
        holder.fragment = drawWidget?.fragment
        return holder
    }
    class DrawFeedHolder:DrawWidgetListener.PageCallback{
        var fragment: Fragment? = null

        var widget:IDPWidget? = null

        /**
         * With this start value of -1, goNextPage requests page 0.
         */
        var pageIndex = -1

        override fun pause() {

        }

        override fun resume() {

        }

        override fun goNextPage() {
            // Any exception from setCurrentPage is caught and dropped, so paging never throws to
            // the caller.
            try {
                widget?.setCurrentPage(pageIndex + 1)
            }catch (e:Exception){

            }
        }

        override fun goPrevPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)
            }catch (e:Exception){

            }

        }

    }
}
