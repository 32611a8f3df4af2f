/*
 * Captures the arguments of PangleContentADHelper.initDpSdkWith as a no-argument function so the
 * initialization can be deferred. Every invoke repeats that call with the same captured values and
 * callbacks.
 */
package com.hh.pangle.center

import android.content.Context
import com.bytedance.sdk.dp.DPSdkConfig

internal class InitDpSdkAction(
    private val context: Context,
    private val configJson: String?,
    private val configBuilder: DPSdkConfig.Builder,
    private val helper: PangleContentADHelper,
    private val successCallback: () -> Unit,
    private val errorCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        PangleContentADHelper.initDpSdkWith(
            context,
            configJson,
            configBuilder,
            helper,
            successCallback,
            errorCallback
        )
    }

}
