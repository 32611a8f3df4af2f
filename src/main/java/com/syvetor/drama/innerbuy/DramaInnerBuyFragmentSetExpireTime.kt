/*
 * Forwards an expire-time string to the fragment's stay dialog and does nothing when there is no
 * dialog.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentSetExpireTime(
    private val fragment: DramaInnerBuyFragment
) : Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.let { dialog ->
            dialog.setExpireTime(expireTime)
        }
    }
}
