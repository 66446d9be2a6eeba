package com.ig.android.core.inbox

/**
 * State of the message inbox.
 */
data class InboxInfo(val enabled: Boolean, val unreadMessageCount: Int)
