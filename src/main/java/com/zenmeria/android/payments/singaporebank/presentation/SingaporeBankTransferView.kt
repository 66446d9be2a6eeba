/*
 * Contract between presenter and screen: optionsSelections and shareDetailsClicks supply user
 * input, and the other methods render the disclaimer, option names and the details of whichever
 * option the presenter picks.
 */
package com.zenmeria.android.payments.singaporebank.presentation

import com.zenmeria.android.payments.singaporebank.SingaporeTransferOptions
import io.reactivex.Observable

interface SingaporeBankTransferView {

    fun optionsSelections(): Observable<Int>

    fun shareDetailsClicks(): Observable<Unit>

    fun shareDetailsByEmail(details: String)

    fun showStepByStep(stepByStep: String)

    fun showInternetTransfer(details: SingaporeTransferOptions.InternetTransfer)

    fun showTelegraphicTransfer(details: SingaporeTransferOptions.TelegraphicTransfer)

    fun showDisclaimer(text: String)

    fun showTransferOptions(transferOptions: List<String>)
}
