/*
 * Singleton function object that creates a fresh main-looper Handler each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object LoadingV2DialogHandlerProvider:()->Handler{
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
