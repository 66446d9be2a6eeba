package com.ig.core.android.commons.actions

import android.os.Handler

class DelayedActions(
    private val handler: Handler
) {
    /**
     * Only the latest action stays scheduled, and anything else posted on this handler is
     * cancelled too.
     */
    fun postActionDelayed(action: Runnable, delay: Long) {
        // Drops every pending callback and message before scheduling the new action
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(action, delay)
    }
}
