/*
 * Reports a red packet show event tagged with the activity's drama item, module fields, search
 * keywords, a decoded label and the ad string.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 红包展示埋点。
 */
internal class RedpackAdLoadedCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(ad: String?) {
        // A null ad sends nothing, so a show is only tracked once an ad string arrives.
        if (ad != null){
            DramaTrackReporter.trackRedpacketShow(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), ad)
        }
    }
}
