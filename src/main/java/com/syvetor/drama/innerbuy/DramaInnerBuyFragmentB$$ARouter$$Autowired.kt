/*
 * Implements ARouter's ISyringe for DramaInnerBuyFragmentB. When inject is called, it fills
 * activityPageEntry and isNewUser from the fragment's argument Bundle.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// Copies the route arguments into the fragment's fields, keeping the current values when absent
class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The serialization service is fetched from ARouter on each inject call. The following reads
    // throw unless target is a DramaInnerBuyFragmentB whose arguments are set, and each Bundle key
    // comes from StringDecoder.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as DramaInnerBuyFragmentB).activityPageEntry = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.activityPageEntry)
    target.isNewUser = target.arguments!!.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.isNewUser)
  }
}
