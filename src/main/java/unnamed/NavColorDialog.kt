/*
 * Base dialog that, when its views are bound, sets the window's navigation bar to the color_000000
 * resource through BarUtils, doing nothing if there is no window.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavColorDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {
    override fun bindViews() {
        window?.let { win ->
            BarUtils.setNavBarColor(win, ContextCompat.getColor(win.context, R.color.color_000000))
        }
    }
}
