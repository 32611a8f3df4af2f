/*
 * Function object that passes an expire-time string to outer's stay dialog, doing nothing while it
 * is null.
 */
package com.syvetor.drama.innerbuy

class GoodsStayExpireTimeSetter(val outer:DramaInnerBuyFragmentB):(String)->Unit{
    override fun invoke(it: String) {
        outer.stayDialog?.setExpireTime(it)
    }
}
