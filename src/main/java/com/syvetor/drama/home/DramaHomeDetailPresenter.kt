/*
 * Loads the recommended drama list, page by page, for a detail view and delivers each result
 * through `fillDramaByRecommend`. For page 1 it takes the first category from the default tag
 * fetch, shows up to four of its items at once and keeps their titles in `titles`. It then
 * requests that page by type with those titles and replaces the list, flagged true. Later pages
 * reuse the stored titles. `destroy` clears `view`, so any callback that arrives afterwards is
 * dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.MainThreadRunner

class DramaHomeDetailPresenter() : BasePresenter {
    var view: DramaHomeDetailView? = null

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        val dramaTags = currentPage == 1
        if (dramaTags) {
            DataCenter.getInstance().fetchDramaByTagDefault {
                if (it.isNotEmpty()) {

                    //取第一个分类的剧，最多保留4个
                    val dramaType = it[0]
                    val firstData = if (dramaType.dramaItems.size > 4) {
                        dramaType.dramaItems.subList(0, 4)
                    } else {
                        dramaType.dramaItems
                    }
                    // Cleared before refilling, so titles from an earlier page-1 load never build
                    // up.
                    titles.clear()
                    firstData.forEach { titles.add(it.dpDrama.title.toString()) }

                    MainThreadRunner.post {
                        view?.fillDramaByRecommend(firstData, false)
                        DataCenter.getInstance().requestDramasByType(currentPage, titles) {
                            // An empty typed result falls back to the whole first category, not
                            // just the four items already shown.
                            if (it.isEmpty()) {
                                view?.fillDramaByRecommend(dramaType.dramaItems, false)
                            } else {
                                view?.fillDramaByRecommend(it, true)
                            }
                        }
                    }
                } else {
                    view?.fillDramaByRecommend(arrayListOf(), false)
                }
            }
        } else {
            // Depends on an earlier page-1 load having filled `titles`; otherwise an empty list is
            // passed.
            DataCenter.getInstance().requestDramasByType(currentPage, titles) {
                view?.fillDramaByRecommend(it, true)
            }
        }
    }

    /**
     * Titles of the items shown first on page 1, shared with every later page request.
     */
    private val titles = mutableListOf<String>()

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchRecommendedDefault {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }
}
