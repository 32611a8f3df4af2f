/*
 * Supplies the rounded cover image from an item view, searching the item's view tree each time it
 * is invoked, so the layout must give cover_riv that type.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

internal class CoverRivProvider(private val itemView: View) : () -> RoundImageView {
    override fun invoke(): RoundImageView {
        return itemView.findViewById(R.id.cover_riv)
    }
}
