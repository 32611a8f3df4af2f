package com.syvetor.drama.mine

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.web.DisableTouchAreaBean
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.QuanWebView
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentState
import unnamed.StringDecoder
import wendu.dsbridge.CompletionHandler
import unnamed.DramaItem
import drama.model.TargetRef
import unnamed.DramaCategory
import com.syvetor.drama.web.DramaWebInterface

/** Jobs of the main screen's second half: the floating cash H5, the JavaScript bridge, fuli and mine.
 *  The fuli and mine pages stop at their H5 routes (hidden strings): DramaFuliFragment line 60, DramaMineFragment line 54. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The floating cash window's H5 (DramaOverallWebView, as FloatWindow1/2 build it) loads the
     *  cash path and carries the drama bridge that the main business service registers when the main page
     *  fetches it; the page's controlMainTabMask call, through the DSBridge, darkens the navigation bar of the
     *  page on top (this build's host has no main tab bar of its own). */
    @Test
    fun floatingCashPageCarriesTheDramaBridge() {
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ComponentManager.getInstance().getMainService()
        main.window.navigationBarColor = Color.RED

        val window = DramaOverallWebView(main)
        val page = window.webView!!
        assertEquals(DramaRouterPath.DRAMA_CASH_PATH, shadowOf(page).lastLoadedUrl)

        val answer = callFromPage(page, "controlMainTabMask", "{\"data\":{}}")
        idle()
        assertEquals(0, JSONObject(answer).getInt("code"))
        assertEquals(ContextCompat.getColor(main, R.color.color_000000), main.window.navigationBarColor)
    }

    /** The floating window takes a touch only inside the areas its H5 declared (through the web view's
     *  TouchAreaHandler, where the bridge's videoDisableTouchArea puts them); elsewhere the touch goes to the
     *  page below. */
    @Test
    fun floatingWindowTakesTouchesOnlyInDeclaredAreas() {
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val window = DramaOverallWebView(main)
        val web = window.findViewById<QuanWebView>(R.id.quan_web_view)
        web.setOnTouchListener { _, _ -> true }
        val exact = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        window.measure(exact, exact)
        window.layout(0, 0, 2000, 2000)

        assertFalse(window.dispatchTouchEvent(down(50f, 50f)))

        web.setDisableTouchAreas(listOf(DisableTouchAreaBean().apply { x = 0f; y = 0f; w = 100f; h = 100f }))
        assertTrue(window.dispatchTouchEvent(down(50f, 50f)))
        assertFalse(window.dispatchTouchEvent(down(1900f, 1900f)))
    }

    /** The fuli and mine pages, hosted as the main page's tab adapter hosts them, first mark their
     *  H5 as not loaded, so the work waiting for it (the tab-switch ad, TabSwitchUtil) waits again. Then the mine
     *  page stops at DramaMineFragment line 54 (ARouter.build of a hidden route); the fuli page asks the operate
     *  mode (DataCenter, whose index waits on the user session: its request has a hidden host) and, with it, would
     *  stop at DramaFuliFragment line 60 on the same hidden route. */
    @Test
    fun fuliAndMinePagesHoldTheWorkThatWaitsForTheirH5() {
        AddFragmentWebCallback().onResult(true)
        DramaFuliFragment.notifyFragmentLoadFinish()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (page in listOf(DramaFuliFragment(), DramaMineFragment())) {
            try {
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
                idle()
            } catch (stoppedAtTheHiddenRoute: RuntimeException) {
                // DramaMineFragment line 54: the page goes no further on a device either
            }
        }
        val ran = ArrayList<String>()
        DramaMineFragment.whenLoaded { ran.add("mine") }
        DramaFuliFragment.runWhenFragmentLoaded { ran.add("fuli") }
        assertEquals(emptyList<String>(), ran)
    }

    /** A launch URL on the main page's intent (MainActivity hands it to the main business service, then
     *  tells it the page is created) reaches the main fragment as a sticky route event, and the main page
     *  switches to the tab the URL names. The tabs are given as the tab request hands them (the real ones carry
     *  hidden colours); the tab markers are hidden too, so every URL names the first tab here. */
    @Test
    fun launchUrlSwitchesTheMainPageToItsTab() {
        val launch = Intent().putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "app://main?tab=home")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, launch).setup().get()
        val main = DramaMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        idle()
        main.showTabPage(List(3) { FragmentState(Fragment()).apply { title = "tab $it"; visible = it == 0 } })
        val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(2, pager.currentItem)

        val service = ComponentManager.getInstance().getMainService()
        service.captureLaunchUrl(activity, activity.intent)
        service.onActivityCreated(activity)
        idle()
        assertEquals(0, pager.currentItem)
    }

    /** The page's side of the DSBridge: its `_dsbridge.call(method, argsJson)`. */
    private fun callFromPage(page: android.webkit.WebView, method: String, args: String): String {
        val bridge = shadowOf(page).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        call.isAccessible = true
        return call.invoke(bridge, method, args) as String
    }

    private fun down(x: Float, y: Float): MotionEvent {
        val t = SystemClock.uptimeMillis()
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
    }

    /** A web view set up by WebViewHelper keeps file-URL scripts to their own origin and loads no plain
     *  HTTP content into a secure page. */
    @Test
    fun configuredWebViewKeepsFilePagesAndSecurePagesToTheirOrigin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = android.webkit.WebView(activity)
        unnamed.WebViewHelper.setupWebView(activity, page, false)
        assertFalse(page.settings.allowUniversalAccessFromFileURLs)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.settings.mixedContentMode)
    }

    /** The bridge's heat-type lists give an own-source drama its play script also when its category holds
     *  no more dramas than the page asked for. */
    @Test
    fun heatTypeListGivesOwnSourceDramasTheirScript() {
        val drama = DramaItem().apply { zpDrama = TargetRef().apply { id = "z1"; title = "Harbour Lights" } }
        val category = DramaCategory().apply { dramaItems = mutableListOf(drama) }
        val handle = DramaWebInterface::class.java.getDeclaredMethod("handleHeatTypeDramas",
            Int::class.javaPrimitiveType, CompletionHandler::class.java, List::class.java)
        handle.isAccessible = true
        handle.invoke(null, 10, object : CompletionHandler<String> {
            override fun complete(retValue: String) {}
            override fun setProgressData(value: String) {}
        }, listOf(category))

        assertEquals("Harbour Lights", drama.dpDrama?.title)
    }
}
