/*
 * Builds styled SpannableString texts in which chosen character ranges act as tappable links. Each
 * range gets three spans: a ClickableSpan that opens a page through DramaRouterPath and then
 * reports the tap to Sensors Data, a NoUnderlineSpan that paints it in the link color without an
 * underline, and a ForegroundColorSpan whose color string is decoded by StringDecoder and parsed.
 * The builders differ in how many ranges they mark and whether the offsets are fixed numbers or
 * lengths of decoded strings.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {

    // ---------------- 跳转文本点击事件 ----------------
    class RouteOneClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Navigation runs before tracking, so if navigateToMainPage throws, the click is never
            // reported.
            DramaRouterPath.navigateToMainPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Same body as RouteThreeClickSpan; both open the withdraw page, while the One, Four and Five
     * spans open the main page.
     */
    class RouteTwoClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdrawPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }



    class RouteThreeClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdrawPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }


    class RouteFourClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToMainPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }


    class RouteFiveClickSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToMainPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }


    /**
     * Overrides updateDrawState without calling super, so the underline from UnderlineSpan is
     * never drawn. Only the paint's link color is applied.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false  // 强制取消下划线
        }
    }

    // ---------------- 构建可点击文本 ----------------
    // 构建一个链接的文本
    fun buildSingleLinkText(): SpannableString {
        val string = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val styledContent = SpannableString(string)
        // End offsets are exclusive, so 2 to 10 covers indices 2 through 9, which is eight
        // characters. The decoded text must be at least 10 characters long, or setSpan throws.
        styledContent.setSpan(
            RouteOneClickSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledContent.setSpan(
            NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException unless the decoded string is a
        // recognized color, such as "#RRGGBB" or "#AARRGGBB".
        styledContent.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return styledContent
    }

    // 构建两个链接的文本
    fun buildTwoLinkText(): SpannableString {
        val string = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val styledContent = SpannableString(string)
        styledContent.setSpan(
            RouteFiveClickSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledContent.setSpan(
            NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        styledContent.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second link runs from 11 to 19, so index 10 stays plain text between the two links.
        // The decoded text needs at least 19 characters here.
        styledContent.setSpan(
            RouteTwoClickSpan(), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledContent.setSpan(
            NoUnderlineSpan(), 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        styledContent.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return styledContent
    }

    fun buildDynamicLinkText(): SpannableString {
        // Unlike the fixed-offset builders, each link's start and end come from the lengths of
        // separately decoded strings. For example, a start string of 4 characters and an end
        // string of 9 characters mark indices 4 through 8.
        val template = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        val spannable = SpannableString(template)

        // 链接区间的起止位置取自解码字符串的长度
        val start1 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val end1 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        // setSpan throws unless 0 <= start1 <= end1 <= template length. If start1 equals end1, the
        // span is empty and nothing can be tapped.
        spannable.setSpan(RouteFourClickSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )),
            start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 内容二
        val start2 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val end2 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        // The second range is checked against the template in the same way as the first. Nothing
        // here requires it to follow the first range or stay clear of it.
        spannable.setSpan(RouteThreeClickSpan(), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(NoUnderlineSpan(), start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )),
            start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A ClickableSpan only receives taps when the TextView showing this text uses a movement
        // method such as LinkMovementMethod.
        return spannable
    }



}
