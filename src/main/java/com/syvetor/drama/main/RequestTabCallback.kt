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

class RequestTabCallback(private val presenter: DramaMainPresenter, private val sourceType: Int) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        presenter.dialogView?.let {
            val fragmentStates = ArrayList<FragmentState>()
            if (sourceType == 2) {
                val ksHomeState = FragmentState(DramaKSHomeFragment())
                ksHomeState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ksHomeState.visible = true
                ksHomeState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                ksHomeState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                ksHomeState.setPosition(R.drawable.drama_main_tab_icon_home_selected)
                ksHomeState.setItemCount(R.drawable.drama_main_tab_icon_home_unselected)
                fragmentStates.add(ksHomeState)
            } else {
                when (p1) {
                    4 ->
                        DataCenter.getInstance()
                            .getLotteryAndLevelWithdrawVersion(RequestTabWithdrawCallback(fragmentStates))

                    5 -> {
                        val homeState = FragmentState(DramaHomeFragmentB())
                        homeState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.visible = true
                        homeState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        homeState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        homeState.setPosition(R.drawable.drama_main_tab_icon_home_selected)
                        homeState.setItemCount(R.drawable.drama_main_tab_icon_home_unselected)
                        fragmentStates.add(homeState)
                    }
                    else -> {
                        val homeState = FragmentState(DramaHomeFragment())
                        homeState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        homeState.visible = true
                        homeState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        homeState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        homeState.setPosition(R.drawable.drama_main_tab_icon_home_selected)
                        homeState.setItemCount(R.drawable.drama_main_tab_icon_home_unselected)
                        fragmentStates.add(homeState)
                    }
                }
            }
            //仅指定渠道额外展示该TAB
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(
                    AppHelper.getApplication()
                )
            ) {
                val embeddedFragment1 =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .navigation() as LayoutBaseFragment
                val hariState = FragmentState(embeddedFragment1)
                hariState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                hariState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                hariState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                hariState.setPosition(R.drawable.drama_main_tab_icon_video_selected)
                hariState.setItemCount(R.drawable.drama_main_tab_icon_video_unselected)
                fragmentStates.add(hariState)
            }
            val welfareState = FragmentState(DramaFuliFragment())
            welfareState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            welfareState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            welfareState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            welfareState.setPosition(R.drawable.drama_main_tab_icon_tixian_selected)
            welfareState.setItemCount(R.drawable.drama_main_tab_icon_tixian_unselected)
            fragmentStates.add(welfareState)
            val mineState = FragmentState(DramaMineFragment())
            mineState.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mineState.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mineState.setErrorCount(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mineState.setPosition(R.drawable.drama_main_tab_icon_mine_selected)
            mineState.setItemCount(R.drawable.drama_main_tab_icon_mine_unselected)
            fragmentStates.add(mineState)
            it.showTabPage(fragmentStates)
        }
    }

}
