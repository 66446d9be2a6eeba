/*
 * Marks every activity launched through this Context with EXTRA_ATTACH_DRAWER set to true, so the
 * new screen also gets a navigation drawer.
 */
package com.ig.android.core.app.decorator

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

internal class AttachDrawerContextWrapper(context: Context) : ContextWrapper(context) {

    override fun startActivity(intent: Intent) {
        super.startActivity(
            intent.putExtra(EXTRA_ATTACH_DRAWER, true)
        )
    }
}
