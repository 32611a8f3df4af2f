/*
 * Maps an operate-mode code to a page path and hands that path to callback. Because it is itself
 * an (Int) -> Unit, it can be passed directly wherever such a function is expected.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class FuLiPageCallbackInner(val callback: (String) -> Unit) :
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        val utilUserUtil = UserUtil
        // The checks run in this order and the first match wins. Each of the six listed codes
        // yields the ad path plus a decoded suffix, and any other code yields the account path.
        if (utilUserUtil.isCode1102(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (utilUserUtil.isCode1103(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (utilUserUtil.isCode1107(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (utilUserUtil.isCode1106(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (utilUserUtil.isCode1104(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (utilUserUtil.isCode1108(p1)) {
            callback(DramaRouterPath.getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            callback(DramaRouterPath.getAccountPath())
        }
    }
}
