/*
 * Function object that finds the cover_riv RoundImageView inside itemView each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class InnerBuyDramaCoverRivFinder(val itemView: View):()-> RoundImageView{
    override fun invoke(): RoundImageView {
        return itemView.findViewById(R.id.cover_riv)
    }
}
