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
import drama.model.TargetRef
import unnamed.UserProfileData
import unnamed.ScriptInfo
import android.os.Looper
import android.widget.TextView
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.main.DramaMainFragmentReceiveAward1
import com.syvetor.drama.main.StartMainFlowCallback
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import android.view.ViewGroup
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.ReceiveAwardBean
import com.syvetor.drama.view.DramaAdLoadingView
import java.time.Duration

/** Jobs of the main-screen part whose code is in the build; the main page's own tab request stops at
 *  RequestTabCallback line 54 (hidden tab colours) once the data center answers, so no index is stored here. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The search history puts a new keyword first and refuses repeats and blanks.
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

    /** The new-user guide (GuideViewFragment, as the main page adds it) shows its mask over the first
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

    /** The JavaScript bridge (its joining): an H5 page opened in the common web page gets every registered JavaScript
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

    /** The newest-drama notification's content view shows the drama the user is watching and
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

    /** When the main flow learns the user is new (StartMainFlowCallback, as MainFlowCodeHandler hands it the
     *  data center's answer), the main page shows the new-user red packet (the unlock dialog in its red-packet style).
     *  The answer is given here: with an index the data center answers the main page's tab request first, and that
     *  stops at RequestTabCallback line 54 (the tab colours are hidden strings) before the main flow's answer comes. */
    @Test
    fun newUserGetsTheRedPacketDialog() {
        val main = hostMain()
        StartMainFlowCallback(main.getPresenter()).invoke(true, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown is UnlockDramaDialog)
        assertTrue(shown.isShowing)
        assertFalse(main.newUserRedPocketDialogIsDismiss())
    }

    /** After the award of a "double it" video, for withdraw-guide group 1001 (DramaMainFragmentReceiveAward1,
     *  as DramaMainFragment.receiveAward hands it the data center's group) the main page shows the doubled-reward
     *  dialog with the award amount. The group is given here for the reason given above; the award is the own server's
     *  answer, whose host is hidden. */
    @Test
    fun doubledRewardShowsItsAmount() {
        val main = hostMain()
        val award = ReceiveAwardBean().apply { awardBalance = 1.5 }
        DramaMainFragmentReceiveAward1(true, main, award).invoke(1001)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown is DoubleItSuccessRedEnvelopeViewDialog)
        assertTrue(shown.isShowing)
        assertEquals("1.5", shown.findViewById<TextView>(R.id.tv_balance_num).text.toString())
    }

    private fun hostMain(): DramaMainFragment {
        val main = DramaMainFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun up(x: Float, y: Float): MotionEvent {
        val t = SystemClock.uptimeMillis()
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0)
    }

    /** The weak-network red-packet success view, shown again while it is on screen, is on screen once. */
    @Test
    fun weakNetSuccessViewShownAgainIsOnScreenOnce() {
        val main = hostMain()
        val award = ReceiveAwardBean().apply { awardBalance = 1.5 }
        // the view's animation names a hidden (empty) asset: keep Lottie from reading it, whose failure throws
        LottieTask.EXECUTOR = Executor { }
        main.showWeakNetEarnNewUserRedPocketSuccessView(award)
        shadowOf(Looper.getMainLooper()).idle()
        main.showWeakNetEarnNewUserRedPocketSuccessView(award)
        shadowOf(Looper.getMainLooper()).idle()

        val root = main.requireView() as ViewGroup
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it) is NewUserRedPocketSuccessView })
    }

    /** The ad loading page (shown when the new-user red packet is opened) waits two seconds before it loads;
     *  taken off the screen within them, it loads nothing and tells its caller nothing. (Its context here is no
     *  activity, so a load that did run would answer "no ad" at once.) */
    @Test
    fun adLoadingPageRemovedEarlyLoadsNothing() {
        val host = activity()
        val results = mutableListOf<Boolean>()
        val loading = DramaAdLoadingView(host.applicationContext)
        loading.resultCallback = { results.add(it) }
        val content = host.findViewById<FrameLayout>(android.R.id.content)
        content.addView(loading)
        content.removeView(loading)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(results.isEmpty())
    }

    /** The new user's recommendation cards keep each found drama at its recommendation's place when a
     *  recommendation before it has no drama. */
    @Test
    fun newUserTipKeepsEachDramaAtItsRecommendation() {
        val tip = com.syvetor.drama.view.NewUserTipView(activity())
        tip.recommendList.addAll(listOf("1", "2", "3").map { UserProfileData.ConfigInfo.RecommendDrama().apply { id = it } })
        val found = listOf("1", "3").map { DramaItem().apply { zpDrama = TargetRef().apply { id = it } } }
        val done = kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }
        com.syvetor.drama.view.RequestDataCallback.checkDone(done, done, tip, 1, found.toMutableList(), mutableListOf())

        assertEquals(listOf("1", null, "3"), tip.dramaList.map { it?.dramaId })
    }
}
