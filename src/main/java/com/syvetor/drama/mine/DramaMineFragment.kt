/*
 * Hosts a child page fetched through ARouter in its container and keeps a shared load-finished
 * flag with deferred callbacks. onViewCreated resets the flag, navigates, and passes the fragment
 * to addFragment, which swaps it in and attaches a web callback once it starts. whenLoaded runs
 * work at once or queues it until notifyLoadFinished drains the queue.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    private fun addFragment(fragment: Fragment) {
        // Registered non-recursively, so only direct children report; only the fragment just added
        // gets the callback, and only if it is a CommonWebViewFragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setCallback(AddFragmentWebCallback())
                    }
                }
            }, false
        )
        // commitAllowingStateLoss lets the swap go through even after state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onBackPressed(): Boolean {
        // False when no page was created, leaving back handling to the caller.
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is shared by all instances; resetting it makes later whenLoaded calls queue
        // until notifyLoadFinished runs.
        isFragmentLoadFinish.set(false)
        // The cast throws if navigation returns null or a fragment of another type.
        mineFragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getSettingsPath())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment
        mineFragment?.let {
            addFragment(it)
        }
    }

    companion object {
        val isFragmentLoadFinish = AtomicBoolean(false)
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * 线程安全：同步入队、同步出队、清空、读取状态。
         */
        fun whenLoaded(function: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    function.invoke()
                    return
                }
                fragmentLoadFinishCallbacks.add(function)
            }
        }

        /**
         * 线程安全：同步出队、同步清空、同步读取。
         */
        fun notifyLoadFinished() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                // Set only after draining, under the same lock, so no whenLoaded call can be
                // queued and then missed.
                isFragmentLoadFinish.set(true)
            }
        }
    }
}
