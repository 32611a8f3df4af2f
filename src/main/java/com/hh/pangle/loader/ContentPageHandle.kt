package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * A Kuaishou content page handed back to the drama screens, shown through its fragment.
 */
class ContentPageHandle(private val ksContentPage: KsContentPage?) : GZKsContentPage.PageHandle {
    override val fragment: Fragment = ksContentPage?.fragment ?: Fragment()
}
