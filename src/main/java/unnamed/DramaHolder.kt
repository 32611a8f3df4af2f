package unnamed

import android.view.View

/**
 * 引导遮罩要露出的目标控件，padding 为左、上、右、下外扩
 */
class DramaHolder(val targetView: View, val padding: IntArray)
