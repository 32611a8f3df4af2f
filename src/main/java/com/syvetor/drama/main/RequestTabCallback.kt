/*
 * Builds the ordered list of bottom-tab FragmentState entries for the main screen and hands it to
 * the presenter's dialog view. A home tab comes first, picked by sourceType and then by the Int
 * argument. An extra routed tab follows for one channel only, and the welfare and mine tabs close
 * the list. Each entry gets a title, two parsed colors in offset and errorCount, and selected and
 * unselected icon drawables in position and itemCount. Nothing is built or shown while
 * presenter.dialogView is null.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import java.util.ArrayList
import unnamed.AppHelper
import unnamed.ChannelReader
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * sourceType is fixed when the callback is created, while p1 arrives with each call.
 */
class RequestTabCallback(private val presenter: DramaMainPresenter, private val sourceType: Int) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        presenter.dialogView?.let {
            // A fresh list is made on each call, so repeated invocations never append to an
            // earlier tab set.
            val fragmentStates = ArrayList<FragmentState>()
            // sourceType 2 takes precedence over p1: DramaKSHomeFragment is used whatever value p1
            // holds.
            if (sourceType == 2) {
                val ksHomeState = FragmentState(DramaKSHomeFragment())
                ksHomeState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ksHomeState.visible = true
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would stop the whole build before showTabPage is reached.
                ksHomeState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ksHomeState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // position and itemCount receive the selected and unselected drawable resource
                // ids, not indexes or counts.
                ksHomeState.position = R.drawable.drama_main_tab_icon_home_selected
                ksHomeState.itemCount = R.drawable.drama_main_tab_icon_home_unselected
                fragmentStates.add(ksHomeState)
            } else {
                when (p1) {
                    // For 4 this method adds no home entry itself; the same list is handed to
                    // TabSwitchBuilder for the lottery and withdraw version request, and the code
                    // below still appends the remaining tabs to that list.
                    4 ->
                        DataCenter.getInstance()
                            .getLotteryAndLevelWithdrawVersion(TabSwitchBuilder(fragmentStates))

                    // 5 selects DramaHomeFragmentB; any other value, for example 0 or 3, falls
                    // through to DramaHomeFragment.
                    5 -> {
                        val homeState = FragmentState(DramaHomeFragmentB())
                        homeState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        homeState.visible = true
                        homeState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.position = R.drawable.drama_main_tab_icon_home_selected
                        homeState.itemCount = R.drawable.drama_main_tab_icon_home_unselected
                        fragmentStates.add(homeState)
                    }
                    else -> {
                        val homeState = FragmentState(DramaHomeFragment())
                        homeState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        homeState.visible = true
                        homeState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.position = R.drawable.drama_main_tab_icon_home_selected
                        homeState.itemCount = R.drawable.drama_main_tab_icon_home_unselected
                        fragmentStates.add(homeState)
                    }
                }
            }
            //仅指定渠道额外展示该TAB
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(
                    AppHelper.getApplication()
                )
            ) {
                // The routed destination must be a LayoutBaseFragment, or the cast fails and no
                // tabs are shown.
                val embeddedFragment1 =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .navigation() as LayoutBaseFragment
                val hariState = FragmentState(embeddedFragment1)
                hariState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hariState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                hariState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                hariState.position = R.drawable.drama_main_tab_icon_video_selected
                hariState.itemCount = R.drawable.drama_main_tab_icon_video_unselected
                fragmentStates.add(hariState)
            }
            // Welfare and mine are appended on every path, so they are always the last two
            // entries; unlike the home entries they, and the channel tab, leave visible unset.
            val welfareState = FragmentState(DramaFuliFragment())
            welfareState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            welfareState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            welfareState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            welfareState.position = R.drawable.drama_main_tab_icon_tixian_selected
            welfareState.itemCount = R.drawable.drama_main_tab_icon_tixian_unselected
            fragmentStates.add(welfareState)
            val mineState = FragmentState(DramaMineFragment())
            mineState.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mineState.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineState.errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineState.position = R.drawable.drama_main_tab_icon_mine_selected
            mineState.itemCount = R.drawable.drama_main_tab_icon_mine_unselected
            fragmentStates.add(mineState)
            // Example: sourceType 1, p1 5 and a non-matching channel give three tabs,
            // DramaHomeFragmentB, welfare and mine; with p1 4 this method itself adds only welfare
            // and mine.
            it.showTabPage(fragmentStates)
        }
    }

}
