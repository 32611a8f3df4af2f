package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(activity: Activity) :
    NavColorDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * 显示的回调
     */
    public var showCallback: BiCallback<IntArray, IntArray, Unit>? = null

    /**
     * 消失的回调
     */
    public var dismissCallback: BiCallback<IntArray, IntArray, Unit>? = null

    /**
     * 播放器对象
     */
    var playerInfo: UserInfo2? = null

    /** 用播放器对象显示弹窗 */
    fun show(userInfo: UserInfo2?) {
        playerInfo = userInfo
        show()
    }

    fun show(episode: DramaItem.Episode?, userInfo: UserInfo2?) {
        show(userInfo)
    }
}
