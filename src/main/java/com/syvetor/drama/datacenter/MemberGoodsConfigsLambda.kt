/*
 * Passes the goods configs from the center's member info to the callback, or null when member info
 * is absent. The Boolean is ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfileData

/**
 * 获取会员商品配置信息
 */
class MemberGoodsConfigsLambda(
    private val callback: (List<UserProfileData.MemberInfo.MemberGoods>?) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.memberInfo?.memberGoodsConfigs)
    }
}
