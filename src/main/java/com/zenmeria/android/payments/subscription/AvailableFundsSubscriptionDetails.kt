/*
 * Describes the streamer subscription for one account: its item name, its single field, and how an
 * update becomes the figure. The figure is empty text when the update lacks the field.
 */
package com.zenmeria.android.payments.subscription

import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import javax.inject.Inject

/**
 * The streamed account figure the withdrawal screens show: what the account can withdraw.
 */
class AvailableFundsSubscriptionDetails @Inject constructor() {

    fun item(accountId: String) = Item("V2-AD-$AVAILABLE_TO_WITHDRAW|ACC.$accountId")

    fun fields() = arrayOf(AVAILABLE_TO_WITHDRAW)

    /**
     * AvailableToWithdrawPresenter drops values that are not numbers, so this default never
     * reaches the screen there.
     */
    fun availableToWithdraw(update: StreamerItemUpdate): String = update.getValueOrDefault(AVAILABLE_TO_WITHDRAW, "")

    private companion object {
        val AVAILABLE_TO_WITHDRAW = Field("AC_AVAILABLE_TO_WITHDRAW_TOTAL")
    }
}
