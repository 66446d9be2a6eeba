/*
 * Lists the analytics calls the payments screens can make. Each call is a single event, and some
 * carry a currency, an error message or a screen name.
 */
package com.zenmeria.android.payments.tracking

/**
 * The payments screens' analytics events; the app implements it.
 */
interface PaymentsTracker {
    fun addFundsButtonSubmitted()
    fun manualBankTransferOpened()
    fun addNewCardSuccess()
    fun addNewCardError(message: String)
    fun changeSelectedCard()
    fun addNewCardSubmitted(currency: String)
    fun screenOpened(screenName: String)
    fun singaporeManualBankTransferOpened()
    fun transferFundsOpened()
    fun depositInstructionsOpened()
    fun editPaymentMethods()
    fun verifyBankAccountSubmitted()
    fun depositConfirmationOpened()
    fun addFundsSubmitted(currency: String)
}
