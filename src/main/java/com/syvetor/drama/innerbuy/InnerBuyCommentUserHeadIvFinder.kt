/*
 * Function object that finds the user_head_iv ImageView inside itemView each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

class InnerBuyCommentUserHeadIvFinder(val itemView: View):()->ImageView{
    override fun invoke(): ImageView {
        return itemView.findViewById(R.id.user_head_iv)
    }
}
