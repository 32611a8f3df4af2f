/*
 * Appends one home tab to the caller's tab list, choosing the fragment by switch code: code 2 adds
 * DramaHomeFragmentB, and any other code adds DramaHomeFragment. Both branches set visible to true
 * and use the same selected and unselected home icons.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * The list is changed in place, and each call adds another entry, so calling twice leaves two home
 * tabs.
 */
internal class TabSwitchBuilder(private val tabs: MutableList<FragmentState>) : (Int) -> Unit {
    override fun invoke(switchCode: Int) {
        if (switchCode == 2) {
            tabs.add(FragmentState(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                visible = true
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // color string it can parse.
                offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                position = R.drawable.drama_main_tab_icon_home_selected
                itemCount = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            tabs.add(FragmentState(DramaHomeFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                visible = true
                offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                errorCount = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                position = R.drawable.drama_main_tab_icon_home_selected
                itemCount = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }

}
