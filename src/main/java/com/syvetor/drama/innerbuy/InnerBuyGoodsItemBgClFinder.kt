/*
 * Function object that finds the item_bg_cl ConstraintLayout inside itemView on every invocation,
 * with no caching of the result.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class InnerBuyGoodsItemBgClFinder(val itemView: View):()->ConstraintLayout{
    override fun invoke(): ConstraintLayout {
        return itemView.findViewById(R.id.item_bg_cl)
    }
}
