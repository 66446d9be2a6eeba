/*
 * Collects the history form's choices and streams them to HistorySelectionPresenter. Every spinner
 * selection, radio change and picked date rebuilds a Data from the current widgets and pushes it
 * into a BehaviorSubject, and submit clicks go through a PublishSubject. The presenter fills the
 * spinners through the set… methods, asks for date pickers, sets the date texts and chooses which
 * history screen to open. The spinner adapters exist only after the presenter supplies their
 * values, so no Data is published before then. The selected last duration is the only form state
 * kept when the activity is recreated.
 */
package com.ig.android.core.dealing.history.presentation

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.di.HistoryComponentHolder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * The history form: which history, over the last period or between two dates, and for
 * transactions which type. Submitting opens the matching history screen.
 */
class HistorySelectionActivity : BaseActivity(), HistorySelectionView, ErrorHandlingContainer {

    /**
     * Injected in onCreate before any listener or attach call can reach it.
     */
    @Inject
    lateinit var presenter: HistorySelectionPresenter

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = HistoryComponentHolder.getComponentFor(this)

    /**
     * Each of these getters calls findViewById on every access instead of caching the view, so
     * they work only after setContentView in onCreate.
     */
    private val optionSpinner: Spinner get() = findViewById(R.id.historyOption)
    private val searchOptionGroup: RadioGroup get() = findViewById(R.id.historySearchOption)
    private val durationSpinner: Spinner get() = findViewById(R.id.historyLastDuration)
    private val fromDateView: TextView get() = findViewById(R.id.historyFromDate)
    private val toDateView: TextView get() = findViewById(R.id.historyToDate)
    private val transactionsTypeSpinner: Spinner get() = findViewById(R.id.historyTransactionsType)
    private val submitButton: Button get() = findViewById(R.id.historySubmit)

    /**
     * These stay null until the presenter calls the matching set… method. publishInput,
     * showLastDuration and showOption do nothing while an adapter they need is null.
     */
    private var optionAdapter: HistoryOptionAdapter? = null
    private var durationAdapter: HistoryDurationAdapter? = null
    private var transactionTypeAdapter: ShowTransactionTypeAdapter? = null

    /**
     * A BehaviorSubject keeps the latest Data, so a subscriber that arrives after the first
     * selection still gets the current form. A PublishSubject delivers a click only to subscribers
     * present at that moment.
     */
    private val inputs = BehaviorSubject.create<Data>()
    private val submits = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_selection)
        // Injection has to run before the listeners below, which call the presenter, and before
        // attach.
        HistoryComponentHolder.getComponentFor(this).injectHistorySelection(this)

        // All three spinners share one listener. Only the option spinner also tells the presenter,
        // and it is told apart by identity with the found view. Every selection then republishes
        // the whole form.
        val onSelected = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent == optionSpinner) {
                    optionAdapter?.let { presenter.onOptionSelected(it.getOption(position)) }
                }
                publishInput()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        optionSpinner.onItemSelectedListener = onSelected
        durationSpinner.onItemSelectedListener = onSelected
        transactionsTypeSpinner.onItemSelectedListener = onSelected
        searchOptionGroup.setOnCheckedChangeListener { _, _ -> publishInput() }
        // Both date clicks send the two current date texts in the same order and differ only in
        // the presenter method they call.
        fromDateView.setOnClickListener {
            presenter.showFromToInterval(fromDateView.text.toString(), toDateView.text.toString())
        }
        toDateView.setOnClickListener {
            presenter.showToFromInterval(fromDateView.text.toString(), toDateView.text.toString())
        }
        submitButton.setOnClickListener { submits.onNext(Unit) }

        // Attach comes last so every listener is in place before the presenter fills the spinners.
        // On a first launch there is no saved bundle and the state passed is null.
        presenter.attach(this, savedInstanceState?.getParcelable(STATE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is written only when the duration adapter exists. Otherwise nothing is stored and
        // the next attach receives null.
        durationAdapter?.let {
            outState.putParcelable(STATE, HistorySelectionState(it.getDuration(durationSpinner.selectedItemPosition)))
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the activity's own teardown.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Returns without publishing until all three adapters exist, so the presenter never sees Data
     * from a half-filled form. For example, a radio change before setTransactionTypes publishes
     * nothing. The search option is FROM_TO only when the from-to radio is checked, and any other
     * state, including none checked, counts as LAST. The date texts are passed as displayed, and
     * HistoryRequestData parses them only for FROM_TO.
     */
    private fun publishInput() {
        val options = optionAdapter ?: return
        val durations = durationAdapter ?: return
        val types = transactionTypeAdapter ?: return
        inputs.onNext(Data(
            historyOption = options.getOption(optionSpinner.selectedItemPosition),
            searchOption = if (searchOptionGroup.checkedRadioButtonId == R.id.historySearchFromTo) SearchOption.FROM_TO else SearchOption.LAST,
            lastDuration = durations.getDuration(durationSpinner.selectedItemPosition),
            fromDate = fromDateView.text.toString(),
            toDate = toDateView.text.toString(),
            transactionsType = types.getTransactionType(transactionsTypeSpinner.selectedItemPosition)
        ))
    }

    override fun showOffline() {
        Toast.makeText(this, R.string.history_offline, Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun submitClicks(): Observable<Unit> = submits

    override fun inputChanges(): Observable<Data> = inputs

    /**
     * Each open… method hands the request data to the target screen through that screen's own
     * getIntent.
     */
    override fun openActivity(value: HistoryRequestData) {
        startActivity(ActivitiesHistoryActivity.getIntent(this, value))
    }

    override fun openTradeHistory(value: HistoryRequestData) {
        startActivity(TradeHistoryActivity.getIntent(this, value))
    }

    override fun openTransactions(value: HistoryRequestData) {
        startActivity(TransactionsHistoryActivity.getIntent(this, value))
    }

    override fun showToDatePicker(currentDate: GregorianCalendar, minDate: GregorianCalendar?, maxDate: GregorianCalendar?) {
        showDatePicker(currentDate, minDate, maxDate) { presenter.setToDate(it) }
    }

    override fun showFromDatePicker(minDate: GregorianCalendar, maxDate: GregorianCalendar?, currentDate: GregorianCalendar?) {
        // The from date starts at the current from date and may not pass the to date.
        showDatePicker(minDate, maxDate, currentDate) { presenter.setFromDate(it) }
    }

    /**
     * Opens the dialog at the initial date. DatePicker months are zero-based, like
     * GregorianCalendar's, so year, month and day pass straight through. The result is midnight of
     * that day in the default time zone.
     */
    private fun showDatePicker(
        initial: GregorianCalendar,
        min: GregorianCalendar?,
        max: GregorianCalendar?,
        onPicked: (GregorianCalendar) -> Unit
    ) {
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            onPicked(GregorianCalendar(year, month, day))
            // Runs after the presenter callback, so a date text the presenter sets during that
            // callback is part of the published Data.
            publishInput()
        }, initial.get(GregorianCalendar.YEAR), initial.get(GregorianCalendar.MONTH), initial.get(GregorianCalendar.DAY_OF_MONTH))
        // A null bound leaves the picker open-ended on that side.
        min?.let { dialog.datePicker.minDate = it.timeInMillis }
        max?.let { dialog.datePicker.maxDate = it.timeInMillis }
        dialog.show()
    }

    override fun setTransactionTypes(transactionsTypes: Array<TransactionsType>) {
        transactionTypeAdapter = ShowTransactionTypeAdapter(this, android.R.layout.simple_spinner_dropdown_item, transactionsTypes)
        transactionsTypeSpinner.adapter = transactionTypeAdapter
    }

    override fun setTransactionsTypeVisible(visible: Boolean) {
        // GONE takes the whole transactions-type row out of the layout instead of leaving an empty
        // gap.
        findViewById<View>(R.id.historyTransactionsTypeRow).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setToDateText(dateText: String) {
        toDateView.text = dateText
    }

    override fun setFromDateText(dateText: String) {
        fromDateView.text = dateText
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    override fun setHistoryOptions(options: Array<HistoryOption>) {
        optionAdapter = HistoryOptionAdapter(this, android.R.layout.simple_spinner_dropdown_item, options)
        optionSpinner.adapter = optionAdapter
    }

    override fun setLastDurationOptions(options: Array<HistoryLastDuration>) {
        durationAdapter = HistoryDurationAdapter(this, android.R.layout.simple_spinner_dropdown_item, options)
        durationSpinner.adapter = durationAdapter
    }

    override fun showLastDuration(lastDuration: HistoryLastDuration) {
        // Does nothing while the duration adapter is missing. This selection change also reaches
        // the shared listener and republishes the form.
        durationAdapter?.let { durationSpinner.setSelection(it.indexOfDuration(lastDuration)) }
    }

    override fun showOption(historyOption: HistoryOption) {
        optionAdapter?.let { adapter ->
            adapter.indexOfOption(historyOption).takeIf { it >= 0 }?.let { optionSpinner.setSelection(it) }
        }
    }

    companion object {
        /**
         * Bundle key for the HistorySelectionState written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val STATE = "history_selection_state"

        fun getIntent(context: Context): Intent = Intent(context, HistorySelectionActivity::class.java)
    }
}
