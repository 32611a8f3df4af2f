/*
 * Supplies the description TextView from an item view, looking it up again on every invocation.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

internal class DescTvProvider(private val itemView: View) : () -> TextView {
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.desc_tv)
    }
}
