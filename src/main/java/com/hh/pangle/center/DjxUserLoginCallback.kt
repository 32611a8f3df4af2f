/*
 * Receives the result of a DJX user call and copies it onto the shared PangleContentADHelper flags
 * before running the optional callbacks. On success dpSdkInitializing becomes true; on error it
 * becomes false. dramaSdkInitializing is cleared in both cases, and the flags are always set
 * before any callback runs.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import unnamed.StringDecoder

internal class DjxUserLoginCallback(
    private val helper: PangleContentADHelper,
    private val success: (() -> Unit)?,
    private val error: (() -> Unit)?
) :
    IDJXService.IDJXCallback<DJXUser> {

    override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        helper.dpSdkInitializing = true
        helper.dramaSdkInitializing = false
        // Either callback may be null and is then skipped, but the helper flags are still updated.
        success?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val codeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msgText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        helper.dpSdkInitializing = false
        helper.dramaSdkInitializing = false
        error?.invoke()
    }

}
