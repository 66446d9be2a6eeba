/*
 * Lets the controller run navigation against the hosting activity.
 */
package com.ig.android.core.session.lgt

import androidx.fragment.app.FragmentActivity

interface LGTView {

    fun runWithActivity(command: (FragmentActivity) -> Unit)
}
