/*
 * A shared callback that accepts a Boolean result and ignores it.
 */
package com.syvetor.drama.datacenter

/**
 * 不处理结果的空回调
 */
object DramaIndexCacheLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
