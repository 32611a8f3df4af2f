/*
 * Function object that finds the cover_bg_v view inside itemView each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class InnerBuyDramaCoverBgVFinder(val itemView: View):()->View{
    override fun invoke(): View {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
