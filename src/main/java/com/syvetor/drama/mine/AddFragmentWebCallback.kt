package com.syvetor.drama.mine

import unnamed.ValueCallback2

/**
 * Told when the mine page's H5 has loaded: runs what waits for the mine page.
 */
class AddFragmentWebCallback : ValueCallback2<Boolean> {
    override fun onResult(value: Boolean?) {
        DramaMineFragment.notifyLoadFinished()
    }
}
