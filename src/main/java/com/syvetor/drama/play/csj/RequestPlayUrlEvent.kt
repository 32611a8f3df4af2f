package com.syvetor.drama.play.csj

/**
 * 播放地址请求结束的事件
 */
class RequestPlayUrlEvent(
    val isSuc: Boolean,
    val vortexResponse: VortexResponse,
    val isCache: Boolean,
    val type: Int
)
