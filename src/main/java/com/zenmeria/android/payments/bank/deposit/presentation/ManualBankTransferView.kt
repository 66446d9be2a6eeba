/*
 * Connects the presenter and the screen: the show methods and shareDetails take data in, and the
 * two Observable methods supply user actions for the presenter to subscribe to.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import com.zenmeria.android.payments.bank.deposit.model.UkBankModel
import io.reactivex.Observable

interface ManualBankTransferView {

    fun sendEmailClicks(): Observable<Unit>

    fun showBankDetails(bankDetails: UkBankModel)

    fun showCurrencies(currencies: List<String>)

    fun showTradingAccount(accountName: String, accountId: String)

    fun currencySelections(): Observable<Int>

    fun showError()

    fun shareDetails(details: String)
}
