/*
 * Each call builds a new Handler bound to the main thread's looper.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

object CSJDramaPlayFragmentVideoStatusChangeHandler : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
