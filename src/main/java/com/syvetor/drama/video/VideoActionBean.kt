/*
 * Holds one video's source and id, its linked question's source and id, a play order and an
 * optional ad flag, and renders them all as one string.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * Keep stops code shrinking from stripping or renaming this class; a null hasAd prints as null.
 */
@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String,
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?,
){
    /**
     * Replaces the generated toString: each field follows a decoded label, and a closing
     * parenthesis ends the text.
     */
    override fun toString(): String {
        return  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoSource +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionSource +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasAd + ")"
    }
}
