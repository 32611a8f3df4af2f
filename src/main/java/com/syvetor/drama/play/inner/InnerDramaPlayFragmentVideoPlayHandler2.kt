package com.syvetor.drama.play.inner

import unnamed.UserProfileData

class InnerDramaPlayFragmentVideoPlayHandler2(
    private val fragment: InnerDramaPlayFragment,
    private val topDramaConfig: UserProfileData.ConfigInfo.TopDramaConfig
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onDurationUpdated(topDramaConfig.current)
    }
}
