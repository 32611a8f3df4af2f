/*
 * Builds news feed fragments from the DPSdk factory, either a multi-tab feed or a single channel
 * tab, and reports a tracking event each time one is created. Each fragment gets listener wrappers
 * that hold the caller's ContentConfig, add tracking or sharing around selected callbacks, and
 * forward the rest to an inner listener. The single-tab path wraps both the news and the ad
 * listener, and it passes the same ContentConfig instance to both wrappers. The multi-tab path
 * wraps only the news listener. The inner listener classes at the end add no behaviour of their
 * own.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class DpNewsFragmentFactory {


    /**
     * The ad listener here is not wrapped, so ad shows on this feed send no tracking event.
     */
    fun createNewsTabs2(contentConfig: ContentConfig): Fragment {
        val fragment =
            DPSdk.factory().createNewsTabs(
                DPWidgetNewsParams.obtain()
                    // 设置 Newstabs 监听
                    .listener(
                        NewsListenerWrapper(contentConfig, TabsNewsListener())
                    ).adListener(
                        TabsAdListener()
                    )
            ).getFragment()

        // The event is reported only after the SDK has returned the fragment, so a failure during
        // creation reports nothing.
        EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(contentConfig)
            .report()

        return fragment
    }

    /**
     * channelCategory selects which single channel the tab shows, and the refresh animation is
     * switched on.
     */
    fun createOneTab(channelCategory: String, contentConfig: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain().channelCategory(channelCategory)
                .showRefreshAnim(true)
                .listener(
                    NewsListenerWrapper(contentConfig, OneTabNewsListener())
                ).adListener(AdListenerWrapper(contentConfig, OneTabAdListener()))
        ).fragment

        // One creation event is reported for each call, even if the caller creates several tabs
        // with the same config.
        EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(contentConfig)
            .report()
        return fragment
    }


    /**
     * Wraps an inner news listener. Item clicks and the first refresh finish are tracked, shares
     * go to AppHelper, and every other callback is forwarded unchanged. Each created fragment gets
     * its own wrapper, so the first-refresh flag is kept per fragment.
     */
    class NewsListenerWrapper(
        var contentConfig: ContentConfig,
        var newsListener: IDPNewsListener
    ) : IDPNewsListener() {
        // Only the first refresh finish is reported
        private var reportSecond = true

        /**
         * Two values are read from the map by key, and the second one is cast to String. If a
         * value is not a String, the ClassCastException is caught and nothing is shared.
         */
        override fun onDPNewsClickShare(map: MutableMap<String?, Any?>?): Boolean {
            if (map != null) {
                try {
                    val desc = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    val name = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    AppHelper.shareText(name, desc as String?)
                } catch (e: Exception) {
                    // sharing failures are ignored
                }
            }
            // Returns true in every case: for a null map, after a failed share and after a
            // successful one. The inner listener is never consulted for shares.
            return true
        }

        /**
         * Reports a click event for every item tapped, before the inner listener sees the click.
         */
        override fun onDPNewsItemClick(map: MutableMap<String?, Any?>?) {
            EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(contentConfig)
                .report()
            // The config is stored here before the inner listener runs, so anything the inner
            // listener triggers already sees this config.
            ContentActivityTracker.setContentConfig(contentConfig)
            newsListener.onDPNewsItemClick(map)
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsLike(map: MutableMap<String?, Any?>?, iDPNativeData: IDPNativeData?) {
            newsListener.onDPNewsLike(map, iDPNativeData)
        }

        override fun onDPNewsFavor(map: MutableMap<String?, Any?>?, iDPNativeData: IDPNativeData?) {
            newsListener.onDPNewsFavor(map, iDPNativeData)
        }

        override fun onDPNewsScrollTop(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsScrollTop(map)
        }

        override fun onDPRelatedNewsClick(map: MutableMap<String?, Any?>?) {
            newsListener.onDPRelatedNewsClick(map)
        }

        /**
         * The filter result comes straight from the inner listener, so any filtering is decided
         * there.
         */
        override fun onDPNewsFilter(dpNewsBeans: MutableList<MutableMap<String?, Any?>?>?): MutableList<Long?>? {
            return newsListener.onDPNewsFilter(dpNewsBeans)
        }

        override fun onDPNewsDetailLoad() {
            newsListener.onDPNewsDetailLoad()
        }

        /**
         * Any sticky view is supplied entirely by the inner listener. A null return from it is
         * passed back unchanged.
         */
        override fun onDPStickView(
            context: Context,
            viewGroup: ViewGroup?
        ): View? {
            return newsListener.onDPStickView(context, viewGroup)
        }

        override fun onDPNewsVideoDetailOrientation(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsVideoDetailOrientation(map)
        }

        override fun onDPNewsOtherA(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherD(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherE(map)
        }

        override fun onDPNewsOtherB(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: MutableMap<String?, Any?>?) {
            newsListener.onDPNewsOtherC(map)
        }

        override fun onDPVideoPlay(map: MutableMap<String?, Any?>?) {
            newsListener.onDPVideoPlay(map)
        }

        override fun onDPVideoPause(map: MutableMap<String?, Any?>?) {
            newsListener.onDPVideoPause(map)
        }

        override fun onDPVideoContinue(map: MutableMap<String?, Any?>?) {
            newsListener.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: MutableMap<String?, Any?>?) {
            newsListener.onDPVideoOver(map)
        }

        override fun onDPRefreshStart() {
            newsListener.onDPRefreshStart()
        }

        /**
         * The flag is cleared before reporting, so later refreshes, for example pull-to-refresh,
         * only forward the callback.
         */
        override fun onDPRefreshFinish() {
            if (reportSecond) {
                reportSecond = false
                EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContentConfig(contentConfig)
                    .report()
            }
            // The inner listener is notified on every refresh finish, including the first, and it
            // runs after the report.
            newsListener.onDPRefreshFinish()
        }


    }


    /**
     * Wraps an inner ad listener. The base class is always called first, then the inner listener,
     * and on a show a tracking event is reported. Every callback except onDPAdRequest reaches the
     * inner listener.
     */
    class AdListenerWrapper(
        var contentConfig: ContentConfig,
        var adListener: IDPAdListener
    ) : IDPAdListener() {
        /**
         * This override calls only the base class, so the inner adListener never receives
         * onDPAdRequest.
         */
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            if (map != null) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String?, Any?>?) {
            super.onDPAdRequestSuccess(map)
            adListener.onDPAdRequestSuccess(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdRequestFail(
            adErrorCode: Int,
            s: String?,
            map: MutableMap<String, Any>?
        ) {
            super.onDPAdRequestFail(adErrorCode, s, map)
            // The error code, message and map are passed to the inner listener unchanged.
            adListener.onDPAdRequestFail(adErrorCode, s, map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adErrorCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            }
        }

        override fun onDPAdShow(map: MutableMap<String?, Any?>?) {
            super.onDPAdShow(map)
            adListener.onDPAdShow(map)
            // The event is built after the inner listener has handled the show.
            EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(
                    contentConfig.apply {
                        if (map != null) {
                            val sourceIdValue = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                            // A missing key or a value that is not a String leaves sourceId as it
                            // was. A value from an earlier show therefore stays in place.
                            if (sourceIdValue is String) {
                                sourceId = sourceIdValue
                            }
                        }
                    }
                )
                .report()
        }

        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
            adListener.onDPAdClicked(map)
        }

        override fun onDPAdPlayStart(map: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(map)
            adListener.onDPAdPlayStart(map)
        }

        override fun onDPAdPlayPause(map: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(map)
            adListener.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayContinue(map: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(map)
            adListener.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayComplete(map: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(map)
            adListener.onDPAdPlayComplete(map)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            adListener.onDPAdFillFail(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

    }


    /**
     * Used as the inner listener of the single-tab wrappers. It has no overrides, so forwarded
     * callbacks get the base-class behaviour.
     */
    class OneTabNewsListener : IDPNewsListener()

    class OneTabAdListener : IDPAdListener()

    /**
     * Used as the inner news listener of the multi-tab feed. It adds no behaviour, so only the
     * wrapper's tracking and sharing take effect.
     */
    class TabsNewsListener : IDPNewsListener()

    /**
     * Every override only calls super, so this listener behaves exactly like the base
     * IDPAdListener.
     */
    class TabsAdListener : IDPAdListener() {

        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String?, Any?>?) {
            super.onDPAdRequestSuccess(map)
        }

        override fun onDPAdRequestFail(
            adErrorCode: Int,
            s: String?,
            map: MutableMap<String, Any>?
        ) {
            super.onDPAdRequestFail(adErrorCode, s, map)
        }

        override fun onDPAdShow(map: MutableMap<String?, Any?>?) {
            super.onDPAdShow(map)
        }

        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
        }

        override fun onDPAdPlayStart(map: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(map)
        }

        override fun onDPAdPlayPause(map: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayContinue(map: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayComplete(map: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(map)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
        }

    }
}
