package com.syvetor.drama.play.inner

import unnamed.UserProfileData

class InnerDramaPlayFragmentVideoPlayHandler2(
    private val fragment: InnerDramaPlayFragment,
    private val topDramaConfig: UserProfileData.ConfigInfo.TopDramaConfig
) : () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onDurationUpdated(topDramaConfig.current)
    }
}
