/*
 * Contract for a stream of Unit signals tied to account info updates.
 */
package com.zenmeria.android.notifications

import io.reactivex.Observable

interface NotificationsAccountInfoProvider {

    fun getAccountInfoUpdates(): Observable<Unit>

}
