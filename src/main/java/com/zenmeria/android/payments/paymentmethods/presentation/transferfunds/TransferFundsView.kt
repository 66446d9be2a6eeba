/*
 * Contract for the transfer-funds screen. Its setter and show methods let a caller change what is
 * displayed: account lists, available funds, currency, decimal places, loading, progress and error
 * states, and dialogs. Its Observable methods report user input as streams: amount text, account
 * picks and submit clicks. The implementing screen owns both sides, and whoever drives it
 * subscribes to the streams and calls the setters.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import io.reactivex.Observable

interface TransferFundsView {
        fun setErrorVisible(visible: Boolean)
        fun setSubmitEnabled(enabled: Boolean)
        fun setProgressDialogVisible(visible: Boolean)
        fun updateAmountCurrency(currencyIsoCode: String)
        fun showToAccounts(options: List<AccountDetails>)
        fun showFromAccounts(options: List<AccountDetails>)
        fun showAmountHelperText(text: String)
        fun showNoInternetDialog()
        fun showTransferSuccess()
        fun setLoading(loading: Boolean)
        /**
         * Emits the raw amount text on each submit click, so the receiver has to parse and validate
         * the amount itself.
         */
        fun submitClicks(): Observable<String>
        fun amountChanges(): Observable<String>
        /**
         * Account choices arrive as AccountDetails objects, while selectFromAccount and
         * selectToAccount take list positions.
         */
        fun fromAccountSelections(): Observable<AccountDetails>
        fun toAccountSelections(): Observable<AccountDetails>
        fun showMessage(message: String)
        fun setAmountDecimalPlaces(decimalPlaces: Int)
        fun showToAccountAvailableFunds(available: String)
        fun setCurrency(currencyIsoCode: String)
        fun showFromAccountAvailableFunds(available: String)
        fun showContent()
        fun selectFromAccount(position: Int)
        fun selectToAccount(position: Int)
        fun showInvalidAmountDialog()
        fun clearAmountInput()
}
