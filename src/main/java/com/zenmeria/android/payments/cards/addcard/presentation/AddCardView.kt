/*
 * Contract between the presenter and the screen. The screen supplies one stream of view events,
 * which the presenter filters by type. In return it receives commands for errors, loading,
 * currencies, card type, submit state, success and closing.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import com.ig.android.core.payments.card.details.model.CardType
import com.zenmeria.android.payments.ErrorMessage
import io.reactivex.Observable

internal interface AddCardView {

    /**
     * Called once per attach, and the presenter shares the result.
     */
    fun viewEvents(): Observable<ViewEvent>

    fun showError(message: ErrorMessage)
    fun showLoading(show: Boolean)

    fun clearCardNumberError()
    fun showCardNumberError(message: String)

    fun clearExpiryDateError()
    fun showExpiryDateError(message: String)

    fun showCurrencyList(currencies: List<String>)
    fun showSingleCurrency(currency: String)

    fun setCardType(cardType: CardType)

    fun setSubmitEnabled(enabled: Boolean)
    fun showSubmitProgress()
    fun showCardHolderNameError()
    fun showSuccess()
    fun close()
}
