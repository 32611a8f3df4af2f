package com.syvetor.drama

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.syvetor.web.CommonWebViewFragment
import com.syvetor.web.view.QuanWebView
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import unnamed.InjectJSContainer
import unnamed.WebInterface
import wendu.dsbridge.DWebView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvetor.drama.guide.GuideView
import com.syvetor.drama.guide.GuideViewFragment
import unnamed.ValueCallback2
import com.syvetor.drama.view.SearchFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GuideMaskEvent
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationRemoteViews
import org.robolectric.RuntimeEnvironment
import unnamed.AppHelper
import unnamed.DramaItem
import unnamed.ScriptInfo

/** Jobs of the main-screen part (issue 10) whose code is in the build. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Job 12: the search history puts a new keyword first and refuses repeats and blanks.
     *  (Its tag views take a hidden colour, so they are not built here.) */
    @Test
    fun searchHistoryKeepsNewestDistinctKeywords() {
        val history = SearchFlowLayout(activity())
        history.setTags(listOf("a", "b"))
        assertFalse(history.addTag("a"))
        assertFalse(history.addTag("  "))
        assertTrue(history.addTag("c"))
        assertEquals(listOf("c", "a", "b"), history.tags)
    }

    /** Job 28: the new-user guide (GuideViewFragment, as the main page adds it) shows its mask over the first
     *  drama; a tap on that drama is reported and the guide goes away. */
    @Test
    fun newUserGuideReportsTheTapAndLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val target = View(activity)
        root.addView(target, FrameLayout.LayoutParams(200, 100))
        val container = FrameLayout(activity).apply { id = R.id.fra_container }
        root.addView(container, FrameLayout.LayoutParams(1000, 1000))
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 1000)

        val taps = ArrayList<Boolean>()
        val guide = GuideViewFragment.newInstance(object : ValueCallback2<Boolean> {
            override fun onValue(value: Boolean) {
                taps.add(value)
            }
        })
        guide.setDramaHolderBUIDone(GuideMaskEvent(target, 8))
        // the guide's light animation names a hidden (empty) asset: keep Lottie from reading it, whose failure throws
        LottieTask.EXECUTOR = Executor { }
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, guide).commitNow()
        val mask = guide.requireView().findViewById<GuideView>(R.id.guide_view)
        assertEquals(View.VISIBLE, mask.visibility)

        mask.dispatchTouchEvent(up(50f, 50f))
        assertEquals(listOf(true), taps)
        assertFalse(guide.isAdded)
    }

    /** Job 34 (its joining): an H5 page opened in the common web page gets every registered JavaScript
     *  object, created with the page's DSBridge web view and its container. */
    @Test
    fun webPageGetsTheRegisteredJavaScriptObjects() {
        QuanWebView.registerWebInterface(RecordingWebInterface::class.java)
        RecordingWebInterface.created.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CommonWebViewFragment()
        page.arguments = Bundle().apply { putString(CommonWebViewFragment.KEY_URL, "about:blank") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(1, RecordingWebInterface.created.size)
        assertSame(page.mQuanWebView.webView, RecordingWebInterface.created[0].first)
        assertSame(page.mQuanWebView, RecordingWebInterface.created[0].second)
        assertEquals("about:blank", shadowOf(page.mQuanWebView.webView).lastLoadedUrl)
    }

    class RecordingWebInterface : WebInterface {
        override fun onCreate(dWebView: DWebView, frameEvent: InjectJSContainer) {
            created.add(dWebView to frameEvent)
        }

        override fun onDestroy(dWebView: DWebView) {}

        companion object {
            val created = ArrayList<Pair<DWebView, InjectJSContainer>>()
        }
    }

    /** Job 17 (its content view): the newest-drama notification shows the drama the user is watching and
     *  answers that it has one to show. */
    @Test
    fun dramaNotificationShowsTheDramaBeingWatched() {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.init(app)
        val watching = DramaItem().apply { dpDrama = ScriptInfo().apply { id = "1001"; title = "Love at Dawn"; total = 40 } }
        DataCenter.getInstance().setDrama(watching)

        val views = DramaNotificationRemoteViews(app)
        val shown = ArrayList<Boolean>()
        views.fetchData(object : ValueCallback2<Boolean> {
            override fun onResult(value: Boolean) {
                shown.add(value)
            }
        })
        assertEquals("Love at Dawn", views.title)
        assertEquals(true, shown.firstOrNull())
    }

    private fun up(x: Float, y: Float): MotionEvent {
        val t = SystemClock.uptimeMillis()
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0)
    }
}
