/*
 * A deferred action: when invoked, it asks the helper's sdkWrapper for a one-tab fragment for the
 * channel category and config, then passes it to the callback.
 */
package com.hh.pangle.center

import androidx.fragment.app.Fragment
import com.talratra.guang.content.base.model.ContentConfig

internal class NewsOneTabWidgetAction(
    private val callBack: (Fragment) -> Unit,
    private val helper: PangleContentADHelper,
    private val channelCategory: String,
    private val contentConfig: ContentConfig
) : () -> Unit {

    override fun invoke() {
        callBack.invoke(helper.sdkWrapper.createOneTab(channelCategory, contentConfig))
    }

}
