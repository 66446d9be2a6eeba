/*
 * Collects a bank account's country, currency, bank name, sort code, holder name and account
 * number for AddBankAccountPresenter, which is attached in onCreate and detached in onDestroy. The
 * presenter reads the form through viewEvents, a stream of the combined field values plus submit
 * clicks. It drives the screen back through the AddBankAccountView methods here: the spinner
 * lists, hints, helper text, errors, progress and the formats of the account number and sort code
 * fields. Those formats are applied by BankAccountFieldWatcher instances that this activity
 * attaches, swaps and removes. The screen ends with RESULT_OK through close, or with no result set
 * through navigateBack.
 */
package com.zenmeria.android.payments.bank.add.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.core.android.commons.view.hideKeyboard
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.add.model.AvailableBankCountryModel
import com.zenmeria.android.payments.bank.add.model.AvailableCurrencyModel
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Adds the bank account withdrawals are paid to. Which fields a bank needs, and their format,
 * follow the chosen country and currency.
 */
class AddBankAccountActivity : BaseActivity(), AddBankAccountView, SingleActionDialogFragment.Listener {

    /**
     * Set by the injection call in onCreate. Reading it before that throws, because it is
     * lateinit.
     */
    @Inject
    internal lateinit var presenter: AddBankAccountPresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * The last lists given to setCountries and setCurrencies. viewEvents maps spinner positions
     * back into them, so each must stay in the same order as its spinner's adapter.
     */
    private var countries: List<AvailableBankCountryModel> = emptyList()
    private var currencies: List<AvailableCurrencyModel> = emptyList()
    /**
     * The watchers now attached to the account number and sort code fields, or null when there is
     * none. They are kept so a watcher can be removed before another is added or the format is
     * cleared.
     */
    private var accountNumberWatcher: BankAccountFieldWatcher? = null
    private var sortCodeWatcher: BankAccountFieldWatcher? = null

    /**
     * These views are looked up on each read rather than cached, so they only work after
     * setContentView.
     */
    private val countrySpinner: Spinner get() = findViewById(R.id.bankCountry)
    private val currencySpinner: Spinner get() = findViewById(R.id.bankCurrency)
    private val bankName: EditText get() = findViewById(R.id.bankName)
    private val holderName: EditText get() = findViewById(R.id.accountHolderName)
    private val accountNumber: EditText get() = findViewById(R.id.accountNumber)
    private val sortCode: EditText get() = findViewById(R.id.sortCode)
    private val bankNameLayout: TextInputLayout get() = findViewById(R.id.bankNameInputLayout)
    private val holderNameLayout: TextInputLayout get() = findViewById(R.id.accountHolderNameInputLayout)
    private val accountNumberLayout: TextInputLayout get() = findViewById(R.id.accountNumberInputLayout)
    private val sortCodeLayout: TextInputLayout get() = findViewById(R.id.sortCodeInputLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_account)
        PaymentsLiveComponentHolder.from(this).inject(this)
        // Every focus change, whether gained or lost, passes the focus flag and the field's
        // current text to the presenter.
        holderName.setOnFocusChangeListener { _, focus -> presenter.onAccountHolderNameChanged(focus, holderName.text.toString()) }
        accountNumber.setOnFocusChangeListener { _, focus -> presenter.onAccountNumberChanged(focus, accountNumber.text.toString()) }
        bankName.setOnFocusChangeListener { _, focus -> presenter.onBankNameChanged(focus, bankName.text.toString()) }
        sortCode.setOnFocusChangeListener { _, focus -> presenter.onSortCodeChanged(focus, sortCode.text.toString()) }
        // The configurations extra is required: the non-null assertion throws if the intent lacks
        // it, and newIntent always adds it. The existing-account flag is read as false when
        // absent.
        presenter.attach(this, intent.getParcelableExtra(EXTRA_CONFIGURATIONS)!!, intent.getBooleanExtra(EXTRA_EXISTING, false))
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy reverses the order of onCreate, where attach came after
        // super.
        presenter.detach()
        super.onDestroy()
    }

    override fun viewEvents(): Observable<ViewEvent> {
        // combineLatest emits only once all six sources have emitted. itemSelections emits the
        // spinner's current position on subscribe, and startWith seeds each text field with its
        // current text, so a first InputChanges arrives right away. A position of -1 or one past
        // the end of the list maps through getOrNull to an empty code. The sources are passed in
        // the combiner's parameter order: country, currency, bankName, sortCode, holderName,
        // accountNumber. share lets this stream and the submit branch use one upstream
        // subscription.
        val inputChanges = Observable.combineLatest(
            RxAdapterView.itemSelections(countrySpinner).map { countries.getOrNull(it)?.countryCode.orEmpty() },
            RxAdapterView.itemSelections(currencySpinner).map { currencies.getOrNull(it)?.isoCode.orEmpty() },
            bankName.afterTextChanged().startWith(bankName.text.toString()),
            sortCode.afterTextChanged().startWith(sortCode.text.toString()),
            holderName.afterTextChanged().startWith(holderName.text.toString()),
            accountNumber.afterTextChanged().startWith(accountNumber.text.toString()),
            BankAccountInputChangesCombiner<String, String, String, String, String, String, ViewEvent.InputChanges>()
        ).share()
        // Submit clicks are debounced and carry the latest combined field values. withLatestFrom
        // drops any click that comes before inputChanges has emitted to this branch.
        return Observable.merge(
            inputChanges,
            findViewById<Button>(R.id.addBankAccountButton).debouncedClicks()
                .withLatestFrom(inputChanges) { _, changes -> ViewEvent.Submit(changes.data) }
        )
    }

    /**
     * Stores the list before building the adapter, so a selection reported for the new adapter
     * resolves against the same countries.
     */
    override fun setCountries(countries: List<AvailableBankCountryModel>) {
        this.countries = countries
        countrySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries.map(::BankCountryOption))
    }

    /**
     * Same as setCountries: the stored list and the spinner adapter must share one order.
     */
    override fun setCurrencies(currencies: List<AvailableCurrencyModel>) {
        this.currencies = currencies
        currencySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, currencies.map(::CurrencyOption))
    }

    /**
     * The position indexes the list last given to setCurrencies.
     */
    override fun selectCurrency(position: Int) {
        currencySpinner.setSelection(position)
    }

    // Field errors: account holder name, account number, bank name and sort code in turn.
    override fun showAccountHolderNameError(message: String) {
        holderNameLayout.error = message
    }

    override fun clearAccountHolderNameError() {
        holderNameLayout.error = null
    }

    override fun showAccountNumberError(message: String) {
        accountNumberLayout.error = message
    }

    override fun clearAccountNumberError() {
        accountNumberLayout.error = null
    }

    override fun showBankNameError(message: String) {
        bankNameLayout.error = message
    }

    override fun clearBankNameError() {
        bankNameLayout.error = null
    }

    override fun showSortCodeError(message: String) {
        sortCodeLayout.error = message
    }

    override fun clearSortCodeError() {
        sortCodeLayout.error = null
    }

    /**
     * Clears all four field errors at once. The credentials error is separate and is handled by
     * setCredentialsErrorVisible.
     */
    override fun hideErrors() {
        listOf(holderNameLayout, accountNumberLayout, bankNameLayout, sortCodeLayout).forEach { it.error = null }
    }

    // While a field has focus its helper text, which tells the expected format, is shown.
    override fun setAccountHolderNameHelperTextEnabled(enabled: Boolean) {
        holderNameLayout.isHelperTextEnabled = enabled
    }

    override fun setAccountNumberHelperTextEnabled(enabled: Boolean) {
        accountNumberLayout.isHelperTextEnabled = enabled
    }

    override fun setBankNameHelperTextEnabled(enabled: Boolean) {
        bankNameLayout.isHelperTextEnabled = enabled
    }

    override fun setSortCodeHelperTextEnabled(enabled: Boolean) {
        sortCodeLayout.isHelperTextEnabled = enabled
    }

    // The account number field, shaped by the bank's account number type.
    override fun setAccountNumberHint(hint: String) {
        accountNumberLayout.hint = hint
    }

    override fun setAccountNumberHelperText(helperText: String) {
        accountNumberLayout.helperText = helperText
    }

    /**
     * Removes the account number watcher, if there is one. Input filters set by
     * setAccountNumberMaxLength stay in place.
     */
    override fun clearAccountNumberFormat() {
        accountNumberWatcher?.let { accountNumber.removeTextChangedListener(it) }
        accountNumberWatcher = null
    }

    override fun setAccountNumberFormat(format: BankAccountFieldFormat) {
        // The old watcher is removed before the new one is added, so only one formats the field at
        // a time.
        accountNumberWatcher?.let { accountNumber.removeTextChangedListener(it) }
        accountNumberWatcher = BankAccountFieldWatcher(accountNumber, format).also { accountNumber.addTextChangedListener(it) }
    }

    override fun setAccountNumberInputType(inputType: Int) {
        accountNumber.inputType = inputType
    }

    override fun setAccountNumberMaxLength(maxLength: Int) {
        // The call takes effect only while no format watcher is attached. When it does, it
        // replaces every existing filter with one length filter; for example, maxLength 8 stops
        // input at 8 characters.
        if (accountNumberWatcher == null) accountNumber.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    // The sort code field, shaped by the bank's sort code type.
    override fun clearSortCodeFormat() {
        // Unlike clearAccountNumberFormat, this also strips every input filter from the sort code
        // field.
        sortCodeWatcher?.let { sortCode.removeTextChangedListener(it) }
        sortCodeWatcher = null
        sortCode.filters = emptyArray()
    }

    override fun setSortCodeHint(hint: String) {
        sortCodeLayout.hint = hint
    }

    override fun setSortCodeHelperText(helperText: String) {
        sortCodeLayout.helperText = helperText
    }

    override fun setSortCodeFormat(format: BankAccountFieldFormat) {
        // The new watcher is kept so clearSortCodeFormat can remove it later.
        sortCodeWatcher = BankAccountFieldWatcher(sortCode, format).also { sortCode.addTextChangedListener(it) }
    }

    override fun setSortCodeInputType(inputType: Int) {
        sortCode.inputType = inputType
    }

    override fun setCredentialsErrorVisible(visible: Boolean) {
        findViewById<TextView>(R.id.bankCredentialsError).changeVisibility(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(visible)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.addBankAccountButton).isEnabled = enabled
    }

    override fun hideKeyboard() {
        (this as Activity).hideKeyboard()
    }

    override fun showError(error: ErrorMessage) {
        // Shows a one-button dialog with the error's title and message, tagged so callbacks can
        // tell it apart.
        SingleActionDialogFragment.newInstance(ERROR_DIALOG_TAG, error.title, error.message,
            positiveButtonText = getString(R.string.ok)).show(supportFragmentManager)
    }

    /**
     * Dismissing the error dialog needs no handling on this screen.
     */
    override fun onDismissed(tag: String, extras: Bundle) = Unit

    override fun navigateBack() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish()
    }

    override fun close() {
        // RESULT_OK tells the caller the screen ended through close rather than through
        // navigateBack.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * These extra keys are shared by newIntent and onCreate, and must stay in step.
         */
        private const val EXTRA_CONFIGURATIONS = "bank_account_configurations"
        private const val EXTRA_EXISTING = "bank_account_existing"
        private const val ERROR_DIALOG_TAG = "add_bank_account_error"

        /**
         * isExisting defaults to false, which is also what onCreate reads when the extra is
         * missing.
         */
        fun newIntent(context: Context, configurations: BankAccountConfigurationsModel, isExisting: Boolean = false): Intent =
            Intent(context, AddBankAccountActivity::class.java)
                .putExtra(EXTRA_CONFIGURATIONS, configurations)
                .putExtra(EXTRA_EXISTING, isExisting)
    }
}
