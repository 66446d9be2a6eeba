/*
 * Reports whether the OS supports app shortcuts, meaning API 25 (N_MR1) or higher.
 */
package com.ig.android.core.app.shortcuts

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N_MR1
import javax.inject.Inject

class ShortcutsEnabledProvider @Inject constructor() {

    private val enabled = SDK_INT >= N_MR1

    fun isEnabled() = enabled

}
