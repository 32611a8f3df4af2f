/*
 * Function object that passes an expire-time string to outer's play-stay dialog, doing nothing
 * while it is null.
 */
package com.syvetor.drama.innerbuy

class GoodsPlayStayExpireTimeSetter(val outer:DramaInnerBuyFragmentB):(String)->Unit{
    override fun invoke(it: String) {
        outer.dramaInnerPlayStayDialog?.setExpireTime(it)
    }
}
