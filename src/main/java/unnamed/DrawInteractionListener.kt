package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/**
 * Hears the draw-video widget: keeps the page the feed is on and passes errors and completion to the feed's listener.
 */
class DrawInteractionListener(
    private val drawListener: DrawWidgetListener,
    private val holder: DrawFeedFactory.DrawFeedHolder
) : IDPDrawListener() {

    override fun onDPPageChange(position: Int, map: MutableMap<String, Any>?) {
        holder.pageIndex = position
    }

    override fun onDPRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
        drawListener.onDrawError(code, map)
    }

    override fun onDPVideoCompletion(map: MutableMap<String, Any>?) {
        drawListener.onDrawComplete(map)
    }
}
