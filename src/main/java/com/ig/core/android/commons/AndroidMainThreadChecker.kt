/*
 * Reports whether the calling thread is the main thread by comparing its Looper with the main
 * Looper.
 */
package com.ig.core.android.commons

import android.os.Looper
import com.ig.android.core.commons.MainThreadChecker

object AndroidMainThreadChecker : MainThreadChecker {

    override fun isMainThread(): Boolean =
        Looper.myLooper() == Looper.getMainLooper()
}
