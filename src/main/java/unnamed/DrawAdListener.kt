package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/**
 * Ad listener of the draw-video widget.
 */
class DrawAdListener : IDPAdListener()
