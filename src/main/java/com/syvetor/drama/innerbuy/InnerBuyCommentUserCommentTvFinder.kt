/*
 * Function object that finds the user_comment_tv TextView inside itemView each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyCommentUserCommentTvFinder(val itemView: View):()->TextView{
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.user_comment_tv)
    }
}
