/*
 * Regular button handler for the new-user tip. Only a throttle value that passes UserUtil's 1004
 * check makes the presenter receive the award with true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class DramaMainFragmentShowNewUserTip1111OnBtnClick1(
    private val fragment: DramaMainFragment
) : Function1<Int, Unit> {
    override fun invoke(throttle: Int) {
        if (UserUtil.isCode1004(throttle)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }
    }

}
