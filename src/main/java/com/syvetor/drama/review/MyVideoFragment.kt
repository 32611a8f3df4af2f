/*
 * Builds a VideoRecyclerView in code from a default VideoInitBean and inserts it into the layout's
 * container when the view is created. The fragment's pause and resume are forwarded to that list.
 * Before the view exists, or if the container is missing, the list is null and those calls do
 * nothing.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    private var container: FrameLayout? = null
    private var mVideoListView: VideoRecyclerView? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        val frameLayout = container
        if (frameLayout != null) {
            val initBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(frameLayout.context, initBean)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 draws the list beneath any children the container already holds, and the
            // match-parent params make it fill the container.
            frameLayout.addView(mVideoListView, 0, params)
        }
    }

}
