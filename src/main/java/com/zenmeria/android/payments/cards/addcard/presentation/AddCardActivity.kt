/*
 * Collects a card number, expiry date, currency and a name-match confirmation, and reports them to
 * AddCardPresenter as ViewEvents. The presenter answers through the AddCardView methods. Each text
 * or checkbox change sends a snapshot of every field, card number edits are also sent on their
 * own, and a submit click sends a snapshot taken at click time. The currency comes from either a
 * spinner or a single fixed value, and both cases are held in the currencies list. Confirming the
 * success dialog pushes an acknowledgment into the same event stream, and close finishes with
 * RESULT_OK.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.payments.card.details.model.CardType
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Adds a payment card for deposits. The screen closes with RESULT_OK once the client has seen the
 * card was added.
 */
class AddCardActivity : BaseActivity(), AddCardView, SingleActionDialogFragment.Listener {

    /**
     * Set by the injection call in onCreate. Reading it before that throws, because it is
     * lateinit.
     */
    @Inject
    internal lateinit var presenter: AddCardPresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * Carries success-dialog confirmations into viewEvents. A PublishSubject passes on only the
     * events sent after the stream is subscribed.
     */
    private val acknowledgments = PublishSubject.create<ViewEvent>()
    /**
     * Filled by showCurrencyList or showSingleCurrency. selectedCurrency reads the spinner
     * position against this list.
     */
    private var currencies: List<String> = emptyList()

    private val cardNumber: TextInputEditText get() = findViewById(R.id.cardNumber)
    private val expiryDate: TextInputEditText get() = findViewById(R.id.expiryDate)
    private val currencySpinner: Spinner get() = findViewById(R.id.cardCurrency)
    private val nameMatch: CheckBox get() = findViewById(R.id.cardHolderNameMatch)
    private val submit: Button get() = findViewById(R.id.addCardButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card)
        PaymentsLiveComponentHolder.from(this).inject(this)
        // These filters replace any the layout set, and shape what can be typed into the number
        // and expiry fields.
        cardNumber.filters = arrayOf(CreditCardNumberInputFilter())
        expiryDate.filters = arrayOf(CreditCardExpiryInputFilter())
        // Each focus gain or loss passes the flag and the field's current text to the presenter.
        cardNumber.setOnFocusChangeListener { _, hasFocus -> presenter.onCardNumberChanged(hasFocus, cardNumber.text.toString()) }
        expiryDate.setOnFocusChangeListener { _, hasFocus -> presenter.onExpiryDateChanged(hasFocus, expiryDate.text.toString()) }
        // The configuration extra is required: the non-null assertion throws if it is absent, and
        // newIntent always adds it.
        presenter.attach(this, intent.getParcelableExtra(EXTRA_CARDS_CONFIGURATION)!!)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Reads all four inputs from the views at the moment of the call, so every event built from it
     * holds current values.
     */
    private fun data() = ViewEvent.Data(
        cardNumber.text.toString(),
        expiryDate.text.toString(),
        selectedCurrency(),
        nameMatch.isChecked
    )

    /**
     * With one currency, that currency is used whatever the spinner shows; for example, ["GBP"]
     * gives "GBP". Otherwise the spinner position picks the entry: ["GBP","EUR"] at position 1
     * gives "EUR". An empty list or a position of -1 gives "".
     */
    private fun selectedCurrency(): String =
        if (currencies.size == 1) currencies[0] else currencies.getOrElse(currencySpinner.selectedItemPosition) { "" }

    override fun viewEvents(): Observable<ViewEvent> {
        // Each card number, expiry or checkbox change is turned into a full snapshot of the form,
        // not just the changed value. The checkbox listener is installed only when this stream is
        // subscribed.
        val inputs = Observable.merge(
            cardNumber.afterTextChanged(),
            expiryDate.afterTextChanged(),
            Observable.create<Unit> { emitter -> nameMatch.setOnCheckedChangeListener { _, _ -> emitter.onNext(Unit) } }
        ).map { ViewEvent.InputChanges(data()) }
        // Card number edits appear twice: inside InputChanges and alone as CardNumberChanges. A
        // submit click snapshots the form as it is at click time.
        return Observable.merge(
            inputs,
            cardNumber.afterTextChanged().map { ViewEvent.CardNumberChanges(it) },
            submit.debouncedClicks().map { ViewEvent.Submit(data()) },
            acknowledgments
        )
    }

    override fun showError(message: ErrorMessage) {
        SingleActionDialogFragment.newInstance(ERROR_DIALOG_TAG, message.title, message.message,
            positiveButtonText = getString(R.string.ok)).show(supportFragmentManager)
    }

    /**
     * Submit always takes the opposite state of the progress bar, so it is enabled again when
     * loading ends, whatever setSubmitEnabled set before.
     */
    override fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(show)
        submit.isEnabled = !show
    }

    override fun clearCardNumberError() {
        findViewById<TextInputLayout>(R.id.cardNumberInputLayout).error = null
    }

    override fun showCardNumberError(message: String) {
        findViewById<TextInputLayout>(R.id.cardNumberInputLayout).error = message
    }

    override fun clearExpiryDateError() {
        findViewById<TextInputLayout>(R.id.expiryDateInputLayout).error = null
    }

    override fun showExpiryDateError(message: String) {
        findViewById<TextInputLayout>(R.id.expiryDateInputLayout).error = message
    }

    override fun showCurrencyList(currencies: List<String>) {
        this.currencies = currencies
        currencySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, currencies)
        currencySpinner.changeVisibility(true)
        findViewById<TextView>(R.id.cardSingleCurrency).changeVisibility(false)
    }

    override fun showSingleCurrency(currency: String) {
        currencies = listOf(currency)
        currencySpinner.changeVisibility(false)
        findViewById<TextView>(R.id.cardSingleCurrency).apply {
            text = currency
            changeVisibility(true)
        }
    }

    override fun setCardType(cardType: CardType) {
        findViewById<ImageView>(R.id.cardTypeIcon).setImageResource(cardType.asDrawableRes())
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submit.isEnabled = enabled
    }

    override fun showSubmitProgress() {
        // Only disables submit; the progress bar is left as it is.
        submit.isEnabled = false
    }

    override fun showCardHolderNameError() {
        // The error is shown on the checkbox itself through TextView.setError.
        nameMatch.error = getString(R.string.add_card_holder_name_error)
    }

    override fun showSuccess() {
        SingleActionDialogFragment.newInstance(SUCCESS_DIALOG_TAG, getString(R.string.add_card_title),
            getString(R.string.add_card_success), positiveButtonText = getString(R.string.ok)).show(supportFragmentManager)
    }

    override fun onDismissed(tag: String, extras: Bundle) = Unit

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // Only the success dialog's confirmation is acknowledged; confirming the error dialog
        // emits nothing.
        if (dialogTag == SUCCESS_DIALOG_TAG) acknowledgments.onNext(ViewEvent.AddCardAcknowledgment)
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * These extra keys are shared by newIntent and onCreate, and must stay in step.
         */
        private const val EXTRA_CARDS_CONFIGURATION = "cards_configuration"
        private const val ERROR_DIALOG_TAG = "add_card_error"
        private const val SUCCESS_DIALOG_TAG = "add_card_success"

        fun newIntent(context: Context, cardsConfiguration: CardsConfigurationModel): Intent =
            Intent(context, AddCardActivity::class.java).putExtra(EXTRA_CARDS_CONFIGURATION, cardsConfiguration)
    }
}
