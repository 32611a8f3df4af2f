/*
 * Hosts one child fragment, obtained through ARouter, inside its container and forwards back
 * presses to it. A companion-level flag and callback queue let other code wait until that child's
 * page has loaded. When the child is a CommonWebViewFragment, its page-load result marks the flag
 * and runs the queued work, and a failed load also posts a MainTabEvent. Each new view resets the
 * flag, so waiters queue again until the next load finishes.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import unnamed.isFragmentGone
import unnamed.MainTabEvent
import unnamed.ValueCallback2
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment

    /**
     * With no child attached this returns false, leaving the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }
    private fun addFragment(fragment: LayoutBaseFragment) {
        if (isFragmentGone(this, parentFragment)) {
            return
        }
        // The listener is registered before the transaction so the new child's start is caught;
        // false limits it to direct children, and the identity check ignores every other child.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setPageLoadCallback(object : ValueCallback2<Boolean> {
                        override fun onResult(t: Boolean?) {
                            // Only an explicit false posts the event; a true or null result still
                            // marks loading as finished.
                            t?.let { if (!it) EventBus.getDefault()
                                .post(MainTabEvent(false, "", 0L, "")) }
                            notifyFragmentLoadFinish()
                        }
                    })
                }
            }
        }, false)
        // commitAllowingStateLoss lets the swap happen even after state has been saved, and the
        // child's lifecycle is capped at RESUMED.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag lives in the companion and is shared by every instance, so resetting it here
        // makes later callers queue again.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.checkPageState {
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),it)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let { fragment -> addFragment(fragment) }
        }
    }

    companion object {

        private val isFragmentLoadFinish = AtomicBoolean(false)


        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun runWhenFragmentLoaded(callback: () -> Unit) {
            // Both methods lock the companion, so a callback is either queued before the flush
            // runs it or sees the flag already true; none can be left waiting.
            synchronized(this) {
                if (getFragmentLoadFinishFlag().get()) {
                    callback()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }


        fun notifyFragmentLoadFinish() {
            synchronized(this) {
                // Callbacks run inside the lock on the thread calling this method, and a second
                // call with an empty queue only keeps the flag true.
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        fun getFragmentLoadFinishFlag() = isFragmentLoadFinish
    }
}
