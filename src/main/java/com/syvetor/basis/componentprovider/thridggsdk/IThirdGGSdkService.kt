package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ScriptInfo

/** The third-party content SDK service (short dramas, news, draw videos), an ARouter provider. */
interface IThirdGGSdkService : IProvider {

    /** The short-drama lists of the content SDK. */
    interface DramaService {
        fun loadNewsList(context: Context, loadCallback: (List<ScriptInfo>) -> Unit)

        fun loadDramaListByIds(context: Context, ids: List<Long>, loadCallback: (List<ScriptInfo>) -> Unit)

        fun loadContentByChannel(context: Context, channelId: String, loadCallback: (List<ScriptInfo>) -> Unit)

        fun loadDrawFeeds(context: Context, page: Int, pageSize: Int, loadCallback: (List<ScriptInfo>) -> Unit)
    }
}
