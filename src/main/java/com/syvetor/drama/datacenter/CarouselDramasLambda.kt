/*
 * Passes the carousel dramas from the center's member info to the callback, or null without member
 * info. The Boolean is ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfileData

/**
 * 获取轮播短剧数据
 */
class CarouselDramasLambda(
        private val callback: (List<UserProfileData.ConfigInfo.RecommendDrama>?) -> Unit,
        private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.memberInfo?.carouselDramas)
    }
}
