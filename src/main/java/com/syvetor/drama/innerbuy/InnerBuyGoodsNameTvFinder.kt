/*
 * Function object that finds the goods_name_tv TextView inside itemView each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsNameTvFinder(val itemView: View):()->TextView{
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.goods_name_tv)
    }
}
