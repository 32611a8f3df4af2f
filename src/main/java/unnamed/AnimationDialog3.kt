/*
 * Base for animated dialogs with a fixed style, where subclasses supply the layout and override
 * hooks that the base calls in a set order. After the parent binds views, the hooks run onCreate,
 * initViews, initView and then onLoaded. After the window shows, onShow runs and then onShown. On
 * dismiss, refreshView runs first if the dialog is still showing, then beforeDismiss and
 * onDismiss, and the parent dismisses last.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(activity: Activity) :
    NavColorDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * 显示的回调
     */
    public var showCallback: BiCallback<IntArray?, IntArray?, Unit>? = null

    /**
     * 消失的回调
     */
    public var dismissCallback: BiCallback<IntArray?, IntArray?, Unit>? = null

    /**
     * 播放器对象
     */
    var playerInfo: UserInfo2? = null

    /** 弹窗的布局 */
    abstract fun getLayoutId(): Int

    override fun getLayoutResource(): Int = getLayoutId()

    /** 布局设好后：建弹窗、绑定控件、加载完成 */
    override fun bindViews() {
        super.bindViews()
        onCreate()
        initViews()
        initView()
        onLoaded()
    }

    open fun onCreate() {}

    open fun initViews() {}

    open fun initView() {}

    open fun onLoaded() {}

    /** 显示中的弹窗关闭时调用：按所点的按钮回调（显示/消失的回调） */
    open fun refreshView() {}

    open fun onShow() {}

    open fun onShown() {}

    open fun beforeDismiss() {}

    open fun onDismiss() {}

    override fun show() {
        super.show()
        onShow()
        onShown()
    }

    override fun dismiss() {
        if (isShowing) refreshView()
        beforeDismiss()
        onDismiss()
        super.dismiss()
    }

    /** 用播放器对象显示弹窗 */
    fun show(userInfo: UserInfo2?) {
        playerInfo = userInfo
        show()
    }

    /** 用券后再显示：不带上次显示的按钮回调 */
    fun show(episode: DramaItem.Episode?, userInfo: UserInfo2?) {
        // Clearing both callbacks keeps callbacks set for an earlier showing from firing on this
        // one.
        showCallback = null
        dismissCallback = null
        show(userInfo)
    }
}
