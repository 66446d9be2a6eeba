/*
 * Presenter for the add-bank-account screen, connecting the view, the interactor and the stored
 * credentials specification. `attach` binds view events, subscribes to request results and fills
 * the country and currency pickers, while `detach` drops every subscription and the view. Input
 * change events are turned into a key pair, deduplicated and switch-mapped to a specification
 * lookup; each specification found is pushed into `specificationSubject` and reformats the
 * sort-code and account-number fields. Per-field callbacks validate one field against that stored
 * specification and show only that field's error. Submit enablement re-validates the parsed full
 * input, and submit clicks are paired with the latest specification.
 */
package com.zenmeria.android.payments.bank.add.presentation

import androidx.annotation.StringRes
import com.ig.android.core.base.trimSpaces
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.ig.android.core.payments.bankaccount.details.model.BankSortCodeType
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.whenErrors
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.add.interactor.AddBankAccountInteractor
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.bank.add.model.PreferredBankCountryComparator
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

class AddBankAccountPresenter @Inject constructor(
    internal val interactor: AddBankAccountInteractor,
    internal val parser: AddBankAccountViewEventParser,
    internal val paymentsMessagesFormatter: PaymentsMessagesFormatter,
    internal val networkConnectionObserver: NetworkConnectionObserver,
    private val stringResolver: StringResolver
) {

    /**
     * Every call on the view goes through a safe call, so callbacks arriving after detach do
     * nothing.
     */
    internal var view: AddBankAccountView? = null

    /**
     * Holds the subscriptions made in `attach`; `clear` in `detach` disposes them but leaves the
     * container usable, so a later `attach` can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keeps the latest specification; the validate methods return early until it has a value,
     * `buildAccountInfo` reads it with `!!`, and submit clicks are dropped by `withLatestFrom`
     * until it has emitted.
     */
    internal val specificationSubject = BehaviorSubject.create<BankCredentialsSpecification>()

    fun attach(view: AddBankAccountView,
               configuration: BankAccountConfigurationsModel,
               isExisting: Boolean) {
        // Must be set before `bindViewEvents`, which reads `view` and returns without binding
        // anything when it is null.
        this.view = view

        bindViewEvents()

        subscribeToRequestEvents()

        // Countries are sorted by `PreferredBankCountryComparator` built from the preferred
        // country before being handed to the view.
        view.setCountries(configuration.availableBankCountries.sortedWith(PreferredBankCountryComparator(configuration.preferredBankCountry)))
        view.setCurrencies(configuration.availableCurrencies)

        // Only an existing account with a preferred currency preselects it; the index is -1 when
        // that currency is not among the available ones.
        if (isExisting) {
            configuration.preferredCurrency?.let {
                view.selectCurrency(configuration.availableCurrencies.indexOf(it))
            }
        }
    }

    fun detach() {
        // Subscriptions are cleared before the view is released, so no pending stream emission
        // reaches a view that is being dropped.
        disposables.clear()
        view = null
    }

    /**
     * When status is true, only the error and helper text state are updated and no validation
     * runs; an empty input clears the error instead of being validated.
     */
    fun onAccountHolderNameChanged(status: Boolean, input: String) {
        if (status) {
            view?.clearAccountHolderNameError()
            view?.setAccountHolderNameHelperTextEnabled(true)
        } else {
            view?.setAccountHolderNameHelperTextEnabled(false)
            when {
                input.isNotEmpty() -> validateAccountHolderName(input.trimSpaces())
                else -> view?.clearAccountHolderNameError()
            }
        }
    }

    /**
     * Same pattern as onAccountHolderNameChanged: input is validated only when status is false and
     * the input is not empty.
     */
    fun onAccountNumberChanged(status: Boolean, input: String) {
        if (status) {
            view?.clearAccountNumberError()
            view?.setAccountNumberHelperTextEnabled(true)
        } else {
            view?.setAccountNumberHelperTextEnabled(false)
            when {
                input.isNotEmpty() -> validateAccountNumber(input.trimSpaces())
                else -> view?.clearAccountNumberError()
            }
        }
    }

    /**
     * Same pattern: the bank name error is cleared when status is true or the input is empty.
     */
    fun onBankNameChanged(status: Boolean, input: String) {
        if (status) {
            view?.clearBankNameError()
            view?.setBankNameHelperTextEnabled(true)
        } else {
            view?.setBankNameHelperTextEnabled(false)
            when {
                input.isNotEmpty() -> validateBankName(input.trimSpaces())
                else -> view?.clearBankNameError()
            }
        }
    }

    /**
     * Same pattern: the sort code error is cleared when status is true or the input is empty.
     */
    fun onSortCodeChanged(status: Boolean, input: String) {
        if (status) {
            view?.clearSortCodeError()
            view?.setSortCodeHelperTextEnabled(true)
        } else {
            view?.setSortCodeHelperTextEnabled(false)
            when {
                input.isNotEmpty() -> validateSortCode(input.trimSpaces())
                else -> view?.clearSortCodeError()
            }
        }
    }

    /**
     * Builds a partial `BankAccountInfo` for single-field validation: the fields not passed stay
     * empty, and bank country and currency are always empty. Hyphens are stripped, so a sort code
     * "12-34-56" becomes "123456". Both number and sort-code types come from the stored
     * specification, which throws if none was stored; the validate callers check `hasValue` first.
     */
    private fun buildAccountInfo(bankName: String = "",
                                 accountHolderName: String = "",
                                 accountNumber: String = "",
                                 sortCode: String = ""): BankAccountInfo {
        return BankAccountInfo(
            bankName = bankName,
            bankAccountHolderName = accountHolderName,
            bankAccountNumber = accountNumber.replace("-", ""),
            bankAccountNumberType = specificationSubject.value!!.bankAccountNumberType,
            bankCountry = "",
            bankSortCode = sortCode.replace("-", ""),
            bankSortCodeType = specificationSubject.value!!.bankSortCodeType,
            bankCurrency = ""
        )
    }

    internal fun resolveString(@StringRes id: Int): String = stringResolver.getString(id)

    /**
     * A successful request either closes the view or shows the formatted failure message. A
     * validation failure hands the same error set to all four field error methods, so every field
     * with a matching error shows its message.
     */
    internal fun handleAddBankDetailsResult(result: PaymentResult<BankAccountResult, ValidationError.BankAccount>) {
        when (result) {
            is PaymentResult.Success -> view?.apply {
                when (val bankAccountResult = result.result) {
                    is BankAccountResult.Success -> close()
                    is BankAccountResult.Failure -> showError(paymentsMessagesFormatter.bankAccountFailureMessage(
                        bankAccountResult))
                }
            }
            is PaymentResult.ValidationFailure -> result.errors.run {
                showSortCodeError(this)
                showBankNameError(this)
                showAccountNumberError(this)
                showAccountHolderNameError(this)
            }
        }
    }

    /**
     * Clears the previous field format and switches hint and helper text between IBAN and generic
     * account-number strings. Input type and max length come from the type's format specification.
     */
    internal fun applyAccountNumberFormat(format: BankAccountNumberType) {
        view?.apply {
            hideKeyboard()
            clearAccountNumberFormat()

            setAccountNumberHelperText(resolveString(
                when (format) {
                    BankAccountNumberType.IBAN -> R.string.payments_bank_iban_hint
                    else -> R.string.payments_bank_account_number_hint
                }
            ))

            setAccountNumberHint(resolveString(
                when (format) {
                    BankAccountNumberType.IBAN -> R.string.payments_bank_iban
                    else -> R.string.payments_bank_account_number
                }
            ))

            // Only NZ account numbers install a field format; other types keep the field without
            // the format cleared above.
            if (format == BankAccountNumberType.NZ_ACCOUNT_NUMBER) {
                setAccountNumberFormat(BankAccountFieldFormat.NZ_ACCOUNT_NUMBER)
            }

            // Runs after the optional NZ format is installed, so every type ends with its own
            // input type and length limit.
            setAccountNumberInputType(format.formatSpecification.toInputType())
            setAccountNumberMaxLength(format.formatSpecification.maxLength())
        }
    }

    /**
     * Clears the old sort-code format, sets helper text from the format specification, then
     * installs a field format and hint per type. The input type is applied last for every type.
     */
    internal fun applySortCodeFormat(format: BankSortCodeType) {
        view?.apply {
            clearSortCodeFormat()

            setSortCodeHelperText(format.formatSpecification.toMessage(stringResolver))

            // SWIFT_CODE and BRANCH_CODE only change the hint and install no field format, so the
            // field stays without the format cleared above.
            when (format) {
                BankSortCodeType.BSB -> {
                    setSortCodeFormat(BankAccountFieldFormat.BSB)
                    setSortCodeHint(resolveString(R.string.payments_bank_bsb))
                }
                BankSortCodeType.NZ_BSB -> {
                    setSortCodeFormat(BankAccountFieldFormat.NZ_BSB)
                    setSortCodeHint(resolveString(R.string.payments_bank_bsb))
                }
                BankSortCodeType.SORT_CODE -> {
                    setSortCodeFormat(BankAccountFieldFormat.SORT_CODE)
                    setSortCodeHint(resolveString(R.string.payments_bank_sort_code))
                }
                BankSortCodeType.SWIFT_CODE -> setSortCodeHint(
                    resolveString(R.string.payments_bank_swift_code))
                BankSortCodeType.BRANCH_CODE -> setSortCodeHint(
                    resolveString(R.string.payments_bank_branch_code))
            }

            setSortCodeInputType(format.formatSpecification.toInputType())
        }
    }

    /**
     * Each of these four methods checks the error set only for its own error class. The view gets
     * the formatter's message for that error, so one validation result can be shown per field.
     */
    internal fun showAccountHolderNameError(errors: ModelValidationStatus.Errors<ValidationError.BankAccount>) {
        errors.ifErrorPresent(ValidationError.BankAccount.InvalidBankAccountHolderName::class) {
            view?.showAccountHolderNameError(paymentsMessagesFormatter.bankAccountValidationMessage(it))
        }
    }

    internal fun showAccountNumberError(errors: ModelValidationStatus.Errors<ValidationError.BankAccount>) {
        errors.ifErrorPresent(ValidationError.BankAccount.InvalidAccountNumber::class) { view?.showAccountNumberError(paymentsMessagesFormatter.bankAccountValidationMessage(it)) }
    }

    internal fun showBankNameError(errors: ModelValidationStatus.Errors<ValidationError.BankAccount>) {
        errors.ifErrorPresent(ValidationError.BankAccount.InvalidBankName::class) { view?.showBankNameError(paymentsMessagesFormatter.bankAccountValidationMessage(it)) }
    }

    internal fun showSortCodeError(errors: ModelValidationStatus.Errors<ValidationError.BankAccount>) {
        errors.ifErrorPresent(ValidationError.BankAccount.InvalidSortCode::class) { view?.showSortCodeError(paymentsMessagesFormatter.bankAccountValidationMessage(it)) }
    }

    /**
     * Only holder-name errors are shown for this check.
     */
    private fun validateAccountHolderName(accountHolderName: String) {
        if (!specificationSubject.hasValue()) return
        interactor.validateBankAccount(
            buildAccountInfo(accountHolderName = accountHolderName)
        ).whenErrors { showAccountHolderNameError(it) }
    }

    /**
     * Only account-number errors are shown for this check.
     */
    private fun validateAccountNumber(accountNumber: String) {
        if (!specificationSubject.hasValue()) return
        interactor.validateBankAccount(
            buildAccountInfo(accountNumber = accountNumber)
        ).whenErrors { showAccountNumberError(it) }

    }

    /**
     * Only bank-name errors are shown for this check.
     */
    private fun validateBankName(bankName: String) {
        if (!specificationSubject.hasValue()) return
        interactor.validateBankAccount(
            buildAccountInfo(bankName = bankName)
        ).whenErrors { showBankNameError(it) }
    }

    /**
     * Same pattern as the other validators: only sort-code errors are shown for this check.
     */
    private fun validateSortCode(sortCode: String) {
        if (!specificationSubject.hasValue()) return
        interactor.validateBankAccount(
            buildAccountInfo(sortCode = sortCode)
        ).whenErrors { showSortCodeError(it) }
    }

    /**
     * Server response errors get a server-specific message. Any other throwable is shown as a
     * connection error and logged through Timber.
     */
    internal fun handleAddBankDetailsError(e: Throwable) {
        view?.showError(
            when (e) {
                is ServerResponseException -> paymentsMessagesFormatter.bankServerErrorMessage(e)
                else -> paymentsMessagesFormatter.connectionErrorMessage().also { Timber.e(e) }
            })
    }

    /**
     * The interactor's shared result stream drives the progress indicator, results and errors. The
     * subscription is added to `disposables` so `detach` stops it.
     */
    private fun subscribeToRequestEvents() {
        interactor.getResults()
            .subscribeWith(RequestObserver.builder<PaymentResult<BankAccountResult, ValidationError.BankAccount>>()
                   .onLoading(Consumer { view?.setProgressVisible(it) })
                   .onData(Consumer(::handleAddBankDetailsResult))
                   .onError(Consumer(::handleAddBankDetailsError))
                   .build())
            .addTo(disposables)

    }

    private fun bindViewEvents() {
        val v = view ?: return

        // `publish` shares one upstream subscription between all the chains below. Nothing flows
        // until `connect` at the end, after every subscriber is in place, so no chain misses early
        // events.
        val viewEvents = v.viewEvents().publish()

        val inputChanges = viewEvents.ofType(ViewEvent.InputChanges::class.java)
        val submitClicks = viewEvents.ofType(ViewEvent.Submit::class.java)

        // `distinctUntilChanged` skips a new lookup while the mapped pair stays the same, and
        // `switchMap` drops an earlier lookup when the pair changes. `CredentialsConsumer` sees
        // every lookup emission before the filter and unwrapping. This chain is not subscribed on
        // its own; it runs only inside the `combineLatest` below.
        val bankCredentialsSpecificationChanges = inputChanges
            .map(InputChangesToPairMapper)
            .distinctUntilChanged()
            .switchMap(Function { interactor.observeCredentialsSpecification(it.second, it.first) })
            .doOnNext(CredentialsConsumer(v))
            .filter(HasCredentialsPredicate)
            .map(CredentialsUnwrapper)
            .doOnNext(Consumer {
                // The specification is stored before the fields are reformatted, so validation
                // triggered by the format changes can already read it.
                specificationSubject.onNext(it)
                applySortCodeFormat(it.bankSortCodeType)
                applyAccountNumberFormat(it.bankAccountNumberType)
            })

        // `combineLatest` emits only once both an input change and a specification exist. After
        // that, each new input or new specification re-validates the whole parsed form and passes
        // the result to `SubmitEnabledConsumer`.
        Observables.combineLatest(inputChanges, bankCredentialsSpecificationChanges)
            .map { (viewEvent, bankCredentialsSpecification) -> interactor.validateBankAccount(parser.parse(viewEvent, bankCredentialsSpecification)) }
            .subscribe(SubmitEnabledConsumer(v))
            .addTo(disposables)


        // Each click carries the latest stored specification to `SubmitConsumer`; clicks before
        // any specification arrives produce nothing.
        submitClicks.withLatestFrom(specificationSubject)
            .subscribe(SubmitConsumer(v, this))
            .addTo(disposables)

        // The connection itself is disposable and is added to `disposables`, so `detach` also
        // stops the shared view event source.
        viewEvents.connect().addTo(disposables)

    }
}
