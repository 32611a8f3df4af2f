/*
 * Fills DramaPlayActivity fields from the launching intent's extras through ARouter's ISyringe
 * contract. For each field, inject reads one key and uses the field's current value as the
 * default. An absent key therefore leaves the field as it was. String fields are read from the
 * extras Bundle only when that Bundle exists. Int fields use getIntExtra, which already falls back
 * to the default when there are no extras.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Assigned anew from ARouter on every inject call.
     */
    private var serializationService: SerializationService? = null

    /**
     * target must be a DramaPlayActivity, because the `as` cast throws ClassCastException for
     * anything else, including null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DramaPlayActivity
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null, so dramaId only changes when the intent carries a non-null string.
        substitute.dramaId = if (null == substitute.intent.extras) substitute.dramaId else {
            substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.dramaId)
        }
        // Example: if the intent has no such int extra, from keeps whatever value it held before
        // inject.
        substitute.from = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.from)
        substitute.moduleName = if (null == substitute.intent.extras) substitute.moduleName else {
            substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.moduleName
            )
        }
        substitute.moduleOrder = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            substitute.moduleOrder)
        substitute.searchKeywords =
            if (null == substitute.intent.extras) substitute.searchKeywords else {
                substitute.intent.extras!!.getString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    substitute.searchKeywords)
            }
        substitute.continueEntrance =
            if (null == substitute.intent.extras) substitute.continueEntrance else {
                substitute.intent.extras!!.getString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    substitute.continueEntrance)
            }
        substitute.dramaSourceType =
            substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaSourceType)
    }
}
