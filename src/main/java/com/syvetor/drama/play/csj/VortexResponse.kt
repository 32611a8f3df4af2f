/*
 * Holds one mutable field, attach, which starts null.
 */
package com.syvetor.drama.play.csj

/**
 * 播放地址请求的回包，attach 带上发起请求时的剧集信息
 */
class VortexResponse {
    var attach: String? = null
}
