/*
 * Reads the enabled flag from inbox info, for use as an RxJava map function.
 */
package com.ig.android.core.app.navigation

import com.ig.android.core.inbox.InboxInfo
import io.reactivex.functions.Function

internal object InboxAvailableFunction : Function<InboxInfo, Boolean> {
  override fun apply(inboxInfo: InboxInfo) = inboxInfo.enabled
}
