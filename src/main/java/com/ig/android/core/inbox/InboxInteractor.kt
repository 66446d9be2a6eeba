package com.ig.android.core.inbox

import io.reactivex.Observable

/**
 * The message inbox as the app shell and the account tab see it: whether it is enabled and how
 * many messages are unread.
 */
interface InboxInteractor {
    fun observeInboxInfo(): Observable<InboxInfo>
}
