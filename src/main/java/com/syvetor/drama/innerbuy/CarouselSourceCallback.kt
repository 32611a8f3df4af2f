package com.syvetor.drama.innerbuy

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfileData

/**
 * 拿到剧来源类型后，按id查轮播剧，再交给 [CarouselDramaResolver] 组装轮播数据。
 *
 * @param ids 轮播剧中有id的剧id列表
 * @param dramas 配置的轮播剧列表
 * @param presenter 会员购买presenter
 */
internal class CarouselSourceCallback(
    private val ids: List<String>,
    private val dramas: List<UserProfileData.ConfigInfo.RecommendDrama>,
    private val presenter: DramaInnerBuyPresenter
) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        DataCenter.getInstance().loadByIds(ids, CarouselDramaResolver(dramas, sourceType, ids, presenter))
    }
}
