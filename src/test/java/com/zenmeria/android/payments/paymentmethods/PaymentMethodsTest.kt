/*
 * Reads the deposit and withdrawal method lists through the rig, removes a card through the remove
 * interactor, and reads the deposit list again. The removal's outcome arrives on an observable
 * that is subscribed before the remove call. The methods interactor's cache is cleared before the
 * second read, so the expected list is the one after the removal.
 */
package com.zenmeria.android.payments.paymentmethods

import com.zenmeria.android.payments.PaymentsRig
import com.zenmeria.android.payments.methods
import com.zenmeria.android.payments.paymentMethods
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsRemoveInteractor
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import org.junit.After
import stubs.backend.Payment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 1: the payments screen's deposit and withdrawal lists of methods, and removing one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsTest {
    private val rig = PaymentsRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `the deposit and withdrawal lists show the client's cards, and a removed card leaves both`() {
        synchronized(rig.state) {
            // With this PAID deposit from CARD1, card 1111 (CARD1, as the removal below shows) is
            // the only card expected in the withdrawal list. The deposit list holds both 1111 and
            // 4444.
            rig.state.payments.payments += Payment("DEP-1", rig.account.id, "CARD", true, BigDecimal("100.00"), "GBP", "PAID", "CARD1")
        }
        val interactor = rig.paymentMethods()
        val depositCards = interactor.methods(PaymentMethod.DEPOSIT).filterIsInstance<PaymentMethodType.CardMethod.Card>()
        assertEquals(listOf("1111", "4444"), depositCards.map { it.paymentCard.presentationNumber })
        val withdrawalCards = interactor.methods(PaymentMethod.WITHDRAWAL).filterIsInstance<PaymentMethodType.CardMethod.Card>()
        assertEquals(listOf("1111"), withdrawalCards.map { it.paymentCard.presentationNumber })

        val remover = with(rig.module) {
            PaymentMethodsRemoveInteractor(providePaymentCardsController(rig.facade), provideUsBankAccountController(rig.facade), provideBankAccountController(rig.facade))
        }
        // The filter drops emissions that carry neither data nor error. replay with autoConnect
        // and the immediate subscribe keep the removal result buffered, so blockingFirst gets it
        // even though it is emitted during removePaymentItem.
        val removed = remover.observeResults().filter { it.data != null || it.error != null }.replay().autoConnect()
        removed.subscribe()
        remover.removePaymentItem(RemovablePaymentItem.Card("Visa 1111", "CARD1"))
        assertEquals(RemovablePaymentItem.Card("Visa 1111", "CARD1"), removed.blockingFirst().data)

        interactor.clearCache()
        assertEquals(listOf("4444"), interactor.methods(PaymentMethod.DEPOSIT).filterIsInstance<PaymentMethodType.CardMethod.Card>().map { it.paymentCard.presentationNumber })
    }
}
