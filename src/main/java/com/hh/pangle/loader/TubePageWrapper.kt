package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * A Kuaishou tube (drama channel) page handed back to the drama screens, shown through its fragment.
 */
class TubePageWrapper(private val ksTubePage: KsTubePage?) : GZKsContentPage.PageHandle {
    override val fragment: Fragment = ksTubePage?.fragment ?: Fragment()
}
