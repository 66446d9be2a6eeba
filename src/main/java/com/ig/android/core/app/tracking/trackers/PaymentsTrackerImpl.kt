/*
 * Implements two PaymentsTracker interfaces from different packages with one stateless class. Each
 * payment-flow call becomes an Adobe event followed by a Newt event through Analytics.
 * track(PaymentEvent) is the only branching method: it reports deposit successes and failures and
 * returns early for everything else.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.payments.tracking.PaymentAction
import com.ig.android.core.payments.tracking.PaymentEvent
import javax.inject.Inject

/**
 * A single class satisfies both PaymentsTracker interfaces, so a method declared with the same
 * signature in both shares one override.
 */
class PaymentsTrackerImpl @Inject constructor(private val analytics: Analytics) :
    com.zenmeria.android.payments.tracking.PaymentsTracker,
    com.ig.android.core.payments.tracking.PaymentsTracker {
    override fun addFundsButtonSubmitted() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.addfundsbutton.submitted"))
        analytics.trackNewtEvent(NewtEvents.addFundsButtonClicked())
    }

    override fun manualBankTransferOpened() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Manual Bank Transfer"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("manual_bank_transfer"))
    }

    override fun addNewCardSuccess() {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent("Android IGT - user.addnewcard.successful")
        )
        analytics.trackNewtEvent(NewtEvents.addNewCardSuccess())
    }

    /**
     * The raw message is sent as the Adobe error code and also passed unchanged to Newt.
     */
    override fun addNewCardError(message: String) {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent(
                "Android IGT - user.addnewcard.error",
                mapOf("payments.error.code" to message)
            )
        )
        analytics.trackNewtEvent(NewtEvents.addNewCardError(message))
    }

    override fun changeSelectedCard() {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent("Android IGT - user.addfunds.changecard")
        )
        analytics.trackNewtEvent(NewtEvents.changeSelectedCard())
    }

    /**
     * The currency string is sent as given, under "user.currency" for Adobe and as the Newt
     * argument.
     */
    override fun addNewCardSubmitted(currency: String) {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent(
                "Android IGT - user.addnewcard.submitted",
                mapOf("user.currency" to currency)
            )
        )
        analytics.trackNewtEvent(NewtEvents.addNewCardSubmitted(currency))
    }

    /**
     * The screenName is used verbatim in both backends. For example, "Transfer Funds" becomes
     * Adobe "Android IGT - Transfer Funds" and Newt screenOpened("Transfer Funds"). The fixed
     * methods below pass snake_case keys to Newt instead.
     */
    override fun screenOpened(screenName: String) {
        analytics.trackAdobeEvent(
            AdobeEvent.StateEvent("Android IGT - $screenName")
        )
        analytics.trackNewtEvent(NewtEvents.screenOpened(screenName))
    }

    override fun singaporeManualBankTransferOpened() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Singapore Manual Bank Transfer"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("singapore_manual_bank_transfer"))
    }

    override fun transferFundsOpened() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Transfer Funds"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("transfer_funds"))
    }

    override fun depositInstructionsOpened() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Deposit Instructions"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("deposit_instructions"))
    }

    override fun editPaymentMethods() {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent("Android IGT - user.paymentmethods.edit")
        )
        analytics.trackNewtEvent(NewtEvents.editPaymentMethods())
    }

    override fun verifyBankAccountSubmitted() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.verify.bank.account.submitted"))
        analytics.trackNewtEvent(NewtEvents.verifyBankAccountSubmit())
    }

    override fun depositConfirmationOpened() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Deposit Confirmation View"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("deposit_confirmation"))
    }

    /**
     * The when expression yields the Newt event, and each reported branch sends its Adobe event
     * inside the branch. Every unreported case returns early, so in those cases neither backend
     * receives anything.
     */
    override fun track(paymentEvent: PaymentEvent) {
        val newtEvent = when (paymentEvent) {
            is PaymentEvent.Success -> {
                if (paymentEvent.paymentAction == PaymentAction.DEPOSIT) {
                    analytics.trackAdobeEvent(
                        AdobeEvent.ActionEvent(
                            "Android IGT - user.addfunds.success",
                            mapOf("payment.method" to paymentEvent.paymentMethod)
                        )
                    )
                    NewtEvents.addFundsSuccess(paymentEvent.paymentMethod)
                } else {
                    // A success for any action other than DEPOSIT is not tracked.
                    return
                }
            }
            is PaymentEvent.Failure -> {
                if (paymentEvent.paymentAction == PaymentAction.DEPOSIT) {
                    analytics.trackAdobeEvent(
                        AdobeEvent.ActionEvent(
                            "Android IGT - user.addfunds.error",
                            mapOf("payments.error.code" to (paymentEvent.message ?: ""))
                        )
                    )

                    NewtEvents.addFundsError(paymentEvent.paymentMethod, paymentEvent.message)
                } else {
                    return
                }
            }
            else -> return
        }
        // This line is reached only for a deposit success or a deposit failure.
        analytics.trackNewtEvent(newtEvent)
    }

    override fun addFundsSubmitted(currency: String) {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent(
                "Android IGT - user.addfunds.submitted",
                mapOf("user.currency" to currency)
            )
        )
        analytics.trackNewtEvent(NewtEvents.addFundsSubmitted(currency))
    }
}
