/*
 * Gives a child fragment the stop/limit dependency component held by its parent.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitComponent

interface CreatePositionStopLimitComponentProvider {

    fun getStopLimitComponent(): CreatePositionStopLimitComponent
}
