/*
 * Callback for when a payment action has finished.
 */
package com.zenmeria.android.payments

interface PaymentActionCompletedEvents {
    fun onActionCompleted()
}
