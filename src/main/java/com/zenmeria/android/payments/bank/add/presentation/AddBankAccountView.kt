/*
 * Defines the screen contract for adding a bank account. The consumers in this package push state
 * into it: SubmitEnabledConsumer toggles the submit button from the validation status, and
 * SubmitConsumer clears errors before each submission and reports a missing connection through
 * showError. User input flows the other way, as ViewEvent items emitted from viewEvents.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.bank.add.model.AvailableBankCountryModel
import com.zenmeria.android.payments.bank.add.model.AvailableCurrencyModel

import io.reactivex.Observable

interface AddBankAccountView {

    fun clearSortCodeFormat()

    fun clearAccountNumberFormat()

    fun clearAccountNumberError()

    fun setCurrencies(currencies: List<AvailableCurrencyModel>)

    fun setCountries(countries: List<AvailableBankCountryModel>)

    /**
     * Takes a resolved string rather than a string resource.
     */
    fun setAccountNumberHint(hint: String)

    fun setAccountNumberHelperText(helperText: String)

    /**
     * Emits the screen's events; the field data inside each event is what
     * AddBankAccountViewEventParser turns into a BankAccountInfo.
     */
    fun viewEvents(): Observable<ViewEvent>

    fun showSortCodeError(message: String)

    fun navigateBack()

    fun close()

    fun clearAccountHolderNameError()

    fun selectCurrency(position: Int)

    fun showAccountNumberError(message: String)

    fun showAccountHolderNameError(message: String)

    fun setBankNameHelperTextEnabled(enabled: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun setCredentialsErrorVisible(visible: Boolean)

    /**
     * Called at the start of every submission, before connectivity is checked.
     */
    fun hideErrors()

    fun setSortCodeInputType(inputType: Int)

    fun setAccountNumberInputType(inputType: Int)

    /**
     * Applied only while the account number field has no formatting watcher.
     */
    fun setAccountNumberMaxLength(maxLength: Int)

    fun showError(error: ErrorMessage)

    fun setSortCodeHelperTextEnabled(enabled: Boolean)

    fun setAccountHolderNameHelperTextEnabled(enabled: Boolean)

    fun setSubmitEnabled(enabled: Boolean)

    fun hideKeyboard()

    /**
     * Installs the formatting mask for the sort code field.
     */
    fun setSortCodeFormat(format: BankAccountFieldFormat)

    fun setAccountNumberFormat(format: BankAccountFieldFormat)

    fun setSortCodeHelperText(helperText: String)

    fun clearBankNameError()

    fun setSortCodeHint(hint: String)

    fun showBankNameError(message: String)

    fun setAccountNumberHelperTextEnabled(enabled: Boolean)
    fun clearSortCodeError()
}
