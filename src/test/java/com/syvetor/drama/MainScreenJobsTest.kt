package com.syvetor.drama

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvetor.drama.guide.GuideView
import com.syvetor.drama.view.SearchFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GuideMaskEvent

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

    /** Job 28: the new-user guide mask tells whether a tap hit the hole over the first drama. */
    @Test
    fun guideMaskReportsTapsOnTheTargetDrama() {
        val activity = activity()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val target = View(activity)
        root.addView(target, FrameLayout.LayoutParams(200, 100))
        val guide = GuideView(activity)
        root.addView(guide, FrameLayout.LayoutParams(1000, 1000))
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 1000)

        val taps = ArrayList<Boolean>()
        guide.setOnMaskClickListener { taps.add(it) }
        guide.bind(GuideMaskEvent(target, 8))
        guide.show()
        assertEquals(View.VISIBLE, guide.visibility)

        guide.dispatchTouchEvent(up(50f, 50f))
        guide.dispatchTouchEvent(up(500f, 500f))
        assertEquals(listOf(true, false), taps)
    }

    private fun up(x: Float, y: Float): MotionEvent {
        val t = SystemClock.uptimeMillis()
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0)
    }
}
