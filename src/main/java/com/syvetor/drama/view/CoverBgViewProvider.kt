/*
 * Supplies the cover background view from a list item's layout, looking it up again on every call.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

internal class CoverBgViewProvider(private val itemView: View) : () -> View {
    override fun invoke(): View {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
