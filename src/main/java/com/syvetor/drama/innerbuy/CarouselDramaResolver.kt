/*
 * Assembles the carousel's drama list once dramas have been looked up by id, keeping the
 * configured order. Entries without an id become items built from their config data. Entries with
 * an id are matched against the lookup result by dramaId. If fewer id items were matched than
 * there are ids, it fetches the rest before going on. In either case it pads the list with the
 * presenter's buildLoopList, finds the centre index with findCurrentIndex, and reports both
 * through the presenter's callback.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 根据配置的轮播剧单和查到的剧数据组装轮播数据。
 *
 * @param dramas 配置的轮播剧列表
 * @param sourceType 剧来源类型
 * @param ids 轮播剧中有id的剧id列表
 * @param presenter 会员购买presenter
 */
internal class CarouselDramaResolver(private val dramas: List<UserProfileData.ConfigInfo.RecommendDrama>, private val sourceType: Int, private val ids: List<String>, private val presenter: DramaInnerBuyPresenter) : (List<DramaItem?>?) -> Unit {
    /**
     * @param localDramas 按id查到的剧数据
     */
    override fun invoke(localDramas: List<DramaItem?>?) {
        // Items are added in config order; an id entry that has no match in localDramas is simply
        // left out at this stage.
        val carouselModel = ArrayList<DramaItem>()
        dramas.forEach { d ->
            if (TextUtils.isEmpty(d.id)) {
                // 没有id时用配置的数据生成剧
                carouselModel.add(DramaUtil.buildDramaItem(sourceType, d))
                return@forEach
            }

            // 有id时从查到的剧数据中按dramaId匹配
            if (!localDramas.isNullOrEmpty()) {
                for (localDrama in localDramas) {
                    // The first lookup item with the same dramaId wins, so duplicates later in
                    // localDramas are ignored.
                    if (localDrama != null && d.id?.equals(localDrama.dramaId) == true) {
                        carouselModel.add(localDrama)
                        break
                    }
                }
            }
        }

        // 有剧未匹配到时，补充获取剧数据后再回调
        if (ids.size > carouselModel.count { ids.contains(it.dramaId) }) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The list passed to this callback replaces carouselModel as the input for the loop
            // list and centre index.
            DramaUtil.fetchUpDpDramaByIndex(ids, carouselModel) { addCarouselModel ->
                val carouselList = presenter.buildLoopList(addCarouselModel)
                val curIndex = presenter.findCurrentIndex(dramas, carouselList)
                presenter.callback?.carouselDramasCallback(carouselList, curIndex)
            }
        } else {
            // 循环轮播列表
            val carouselList = presenter.buildLoopList(carouselModel)
            // 当前轮播（选中）剧index
            val curIndex = presenter.findCurrentIndex(dramas, carouselList)
            presenter.callback?.carouselDramasCallback(carouselList, curIndex)
        }
    }
}
