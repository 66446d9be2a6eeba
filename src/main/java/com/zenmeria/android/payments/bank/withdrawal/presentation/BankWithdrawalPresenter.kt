/*
 * Drives a bank withdrawal screen: once account info arrives it fills the view, then wires view
 * events into surcharge and withdrawal requests on the interactor and renders their results. A
 * withdrawal click is paired with the latest available funds into a BankWithdrawalModel, which is
 * kept in model and sent for a surcharge quote. A successful quote shows a confirmation that
 * carries that model, and submitWithdrawal sends it for the actual withdrawal. Amount edits are
 * pushed to amountUpdates as a negative figure and, combined with available funds, validated to
 * toggle the submit button. Callers attach first, call pause and resume to feed loadingSubject,
 * and detach to drop every subscription and the view.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation

import android.os.Bundle
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.PaymentResult.Success
import com.ig.android.core.payments.PaymentResult.ValidationFailure
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.surcharge.model.BankSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus.Errors
import com.ig.android.core.payments.validation.ModelValidationStatus.Ok
import com.ig.android.core.payments.validation.ValidationError.BankAccountWithdrawal
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsInternalNavigator
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.bank.withdrawal.interactor.BankWithdrawalInteractor
import com.zenmeria.android.payments.bank.withdrawal.presentation.ViewEvent.InputChanges
import com.zenmeria.android.payments.bank.withdrawal.presentation.ViewEvent.WithdrawalClicks
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class BankWithdrawalPresenter @Inject constructor(
  private val interactor: BankWithdrawalInteractor,
  private val stringResolver: StringResolver,
  private val currencyFormatter: DecimalFormat,
  private val availableFundsInteractor: AvailableFundsInteractor,
  private val messagesFormatter: PaymentsMessagesFormatter,
  private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
  private val amountUpdates: PaymentAmountUpdates,
  private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
  private val paymentsInternalNavigator: PaymentsInternalNavigator,
  private val accountInfoProvider: PaymentsAccountInfoProvider
) {

  /**
   * Null before attachView and after detach; most view calls go through a safe call or let, so
   * results arriving late do nothing.
   */
  private var view: BankWithdrawalView? = null
  /**
   * Set by a withdrawal click or restored from saved state in attachView, and written out by
   * saveState; handleSurchargeResult force-unwraps it, relying on the click subscriber setting it
   * before requestSurcharge.
   */
  private var model: BankWithdrawalModel? = null
  private val disposables = CompositeDisposable()
  /**
   * Flags from resume and pause, passed with available funds to switchOnLifecycle.
   */
  private val loadingSubject = BehaviorSubject.create<Boolean>()

  /**
   * The argument order differs from the model's: the parsed amount comes first, then
   * minimumAmount, then the parsed available funds.
   */
  private fun createModel(
    amount: String,
    availableFunds: String,
    minimumAmount: BigDecimal,
    currency: String,
    withdrawType: String,
    surcharge: BigDecimal?
  ) = BankWithdrawalModel(
    amount.toBigDecimalOrZero(),
    minimumAmount,
    availableFunds.toBigDecimalOrZero(),
    currency,
    withdrawType,
    surcharge
  )

  private fun formatAmount(currency: String, amount: BigDecimal) =
      currencyFormatter.formatCurrency(currency, amount)

  /**
   * The stored model goes to the confirmation so the view can later hand it to submitWithdrawal;
   * result types other than Success and ValidationFailure are ignored.
   */
  private fun handleSurchargeResult(
    result: PaymentResult<BankSurchargeDetails, BankAccountWithdrawal>,
    currency: String
  ) = when (result) {

    is Success -> {
      view?.showConfirmation(
          message = messagesFormatter.withdrawalConfirmationSummary(
              withdrawnAmount = result.result.amountAfterSurcharge,
              totalAmount = result.result.totalAmount,
              bankFees = result.result.surcharge,
              currency = currency
          ), model = model!!
      )
    }

    is ValidationFailure ->
        showValidationErrors(result.errors, currency)
    else -> {
    }
  }

  /**
   * Only a successful withdrawal makes this withdrawType the default withdrawal method; a Failure
   * nested inside Success shows an error and leaves the default unchanged.
   */
  private fun handleWithdrawalResult(
    result: PaymentResult<BankAccountWithdrawalResult, BankAccountWithdrawal>,
    currency: String,
    withdrawType: String
  ) =
    when (result) {
      is Success ->
        when (val res = result.result) {
          is BankAccountWithdrawalResult.Success -> {
            view?.showSuccessMessage(
                message = messagesFormatter.bankAccountWithdrawalSuccessMessage(
                    result = res
                )
            )
            // When a withdraw is made, the withdraw bank account becomes the preferred accout for withdrawal
            defaultPaymentMethodStorage.setDefaultWithdrawal(DefaultMethodType.DefaultBank(withdrawType = withdrawType))
          }
          is BankAccountWithdrawalResult.Failure ->
            view?.let {
              it.showError(
                  errorMessage = messagesFormatter.bankAccountWithdrawalFailureMessage(
                      result = res
                  )
              )
            }
        }
      is ValidationFailure ->
        showValidationErrors(result.errors, currency)
    }

  private fun showValidationErrors(errors: Errors<BankAccountWithdrawal>, currency: String) {
    view?.let { view ->
      // show only the first error
      val message = messagesFormatter.bankAccountWithdrawalValidationMessage(
          error = errors.first(), currencyCode = currency
      )
      // The message is shown against the amount field, whichever field the error concerns.
      view.showAmountError(
          message = message.message
      )
    }
  }

  /**
   * The surcharge and withdrawal observers are subscribed before the view events are bound, so
   * they are already listening when the first click triggers a request.
   */
  private fun bindMethod(
    model: BankAccountWithdrawalMethodModel,
    currency: String
  ) {
    view?.let { view ->
      view.setTitle(R.string.payments_withdraw)
      view.setCurrency(currency)
      // The hint embeds the minimum amount, formatted in the account currency.
      view.showAmountHint(
        stringResolver.getFormattedString(
            R.string.payments_amount_hint,
            formatAmount(currency, model.minimumAmount)
        )
      )

      view.showMethodDetails(model.methodViewModel)
    }
    // Both request streams drive the same setLoading call, so the indicator reflects whichever
    // request reported last.
    subscribeSurcharge(currency)
    subscribeWithdrawal(
        currency, model.withdrawType
    )
    bindViewEvents(
        currency = currency,
        minimumAmount = model.minimumAmount,
        withdrawType = model.withdrawType,
        surcharge = model.surcharge
    )
  }

  private fun subscribeSurcharge(currency: String) {
    interactor.observeSurcharge()
        .subscribeWith(
            RequestObserver.builder<PaymentResult<BankSurchargeDetails, BankAccountWithdrawal>>()
                .onLoading { view?.setLoading(it) }
                .onData {
                  handleSurchargeResult(it, currency)
                }
                .onError { showError(it) }
                .build()
        )
        .addTo(disposables)
  }

  /**
   * The withdrawType captured here is the one saved as the default method on success.
   */
  private fun subscribeWithdrawal(currency: String, withdrawType: String) {
    interactor.observeWithdrawal()
        .subscribeWith(RequestObserver.builder<PaymentResult<BankAccountWithdrawalResult, BankAccountWithdrawal>>()
            .onLoading { view?.setLoading(it) }
            .onData {
              handleWithdrawalResult(
                  result = it,
                  currency = currency,
                  withdrawType = withdrawType
              )
            }
            .onError { showError(it) }
            .build()
        )
        .addTo(disposables)
  }

  /**
   * The view's events are published so all three chains share one upstream subscription; nothing
   * flows until connect at the end, so no event slips past a chain that is not yet attached.
   */
  private fun bindViewEvents(
    currency: String,
    minimumAmount: BigDecimal,
    withdrawType: String,
    surcharge: BigDecimal?
  ) {
    view?.let { view ->
      val viewEvents = view.viewEvents()
          .publish()

      // Used by two chains: the amount updates and the validation.
      val processedInputEvents = viewEvents.ofType(InputChanges::class.java)

      // LATEST keeps only the newest click if clicks arrive faster than they are handled.
      val withdrawalClicks = viewEvents
          .ofType(WithdrawalClicks::class.java)
          .toFlowable(BackpressureStrategy.LATEST)

      // withLatestFrom drops any click that comes before the funds stream has produced its first
      // value.
      withdrawalClicks
          .withLatestFrom(
              availableFundsInteractor.observeAvailableFunds().switchOnLifecycle(loadingSubject)
          ) { event, availableFunds ->
            createModel(
                event.amount,
                availableFunds,
                minimumAmount,
                currency,
                withdrawType, surcharge
            )
          }
          .subscribe {
            // The keyboard is hidden before the surcharge request, and the model is stored
            // first so the confirmation can use it.
            this.view?.hideKeyboard()
            model = it
            interactor.requestSurcharge(it)
          }
          .addTo(disposables)

      // Repeated identical text is skipped, and the amount is sent negated, so typing 50 sends
      // -50.
      processedInputEvents
          .map(InputChanges::amount)
          .distinctUntilChanged()
          .subscribe {
            val fundsSum = it.toBigDecimalOrZero()
            amountUpdates.updateAmount(fundsSum.negate())
          }
          .addTo(disposables)

      // Validation reruns when either the amount or the funds change, but only after both have
      // emitted once; the first distinctUntilChanged skips equal models, the second skips repeated
      // statuses, and submit is enabled only for Ok.
      Flowables.combineLatest(
          processedInputEvents.toFlowable(BackpressureStrategy.LATEST),
          availableFundsInteractor.observeAvailableFunds().switchOnLifecycle(loadingSubject)
      ) { event, availableFunds ->
        createModel(
            event.amount,
            availableFunds,
            minimumAmount,
            currency,
            withdrawType, surcharge
        )
      }
          .distinctUntilChanged()
          .map {
            interactor.validateWithdrawal(it)
          }
          .distinctUntilChanged()
          .subscribe { view.setSubmitEnabled(it == Ok) }
          .addTo(disposables)

      // The connection's disposable joins the others, so detach also cuts the shared upstream.
      viewEvents
          .connect()
          .addTo(disposables)
    }
  }

  /**
   * A ServerResponseException gets a bank-specific server message; any other error is logged and
   * shown as a generic connection error.
   */
  private fun showError(error: Throwable) {
    view?.showError(
        errorMessage = if (error is ServerResponseException) {
          messagesFormatter.bankServerErrorMessage(exception = error)
        } else {
          Timber.e(error)
          messagesFormatter.connectionErrorMessage()
        }
    )
  }

  /**
   * clear, unlike dispose, leaves the composite usable, so a later attachView can add new
   * subscriptions; model is kept.
   */
  fun detach() {
    disposables.clear()
    view = null
  }

  /**
   * Nothing is written when no model exists yet.
   */
  fun saveState(outState: Bundle) =
      model?.let {
        outState.putParcelable(PAYMENTS_STATE_PARAM, it)
      } ?: Unit

  /**
   * The result arrives through the subscription made in subscribeWithdrawal.
   */
  fun submitWithdrawal(model: BankWithdrawalModel) = interactor.requestWithdrawal(model)

  /**
   * Binding waits for the first account value; on failure the loading indicator is hidden, the
   * error is shown and the screen is never bound.
   */
  fun attachView(
    view: BankWithdrawalView,
    bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel,
    savedInstanceState: Bundle?
  ) {
    this.view = view
    accountInfoProvider.observeAccountInfo()
        .firstOrError()
        .doOnSubscribe {
          view.hideAccountDetails()
          view.showAccountLoading()
        }
        .subscribe({ account ->
          view.hideAccountLoading()
          view.showAccountDetails()
          // The saved model is restored before binding, so a confirmation shown after recreation
          // still has a model.
          model = savedInstanceState?.getParcelable<BankWithdrawalModel>(PAYMENTS_STATE_PARAM)
          bindMethod(
              bankAccountWithdrawalMethodModel,
              account.currencyIsoCode
          )
        }, {
          view.hideAccountLoading()
          showError(it)
        })
        .addTo(disposables)
  }

  fun pause() {
    // Pausing also hides the keyboard.
    view?.hideKeyboard()
    // The false flag from pause reaches the funds streams through switchOnLifecycle.
    loadingSubject.onNext(false)
  }

  fun resume() {
    loadingSubject.onNext(true)
  }

  fun navigateBack() {
    paymentsInternalNavigator.navigateToPaymentMethods()
  }

  fun notifyActionCompleted() {
    paymentActionCompletedEvents.onActionCompleted()
  }
}

/**
 * Key that saveState writes and attachView reads.
 */
private const val PAYMENTS_STATE_PARAM = "withdrawal_model"
