/*
 * Drives the good-till field. On attach it restores the selected calendar or creates one at the
 * end of today, and then subscribes to the field's text and clicks. A click opens an option list
 * built from the current text. Option 0 writes the cancelled label, while option 1 runs the date
 * picker and then the time picker. After the time is set, the calendar is validated and, if it
 * passes, formatted into the field, whose text is the state read back. attach must precede every
 * other call because selectedDateCalendar is lateinit, and detach drops both the subscriptions and
 * the view.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import android.os.Bundle
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class GoodTillPresenter @Inject constructor(
    private val validator: GoodTillTimeValidator,
    private val timeProvider: TimeProvider,
    private val stringResolver: StringResolver,
    private val goodTillParser: GoodTillParser,
    private val dateFormatProvider: DateFormatProvider
) {

    private val disposables = CompositeDisposable()
    private var view: GoodTillView? = null
    /**
     * This is set in attach; saveState or any picker callback before attach throws.
     */
    private lateinit var selectedDateCalendar: GregorianCalendar

    fun detach() {
        disposables.clear()
        view = null
    }

    private fun tillLabel(till: GoodTill) = when (till) {
        GoodTill.Cancelled -> stringResolver.getString(R.string.orders_good_till_cancelled)
        GoodTill.PickTime -> stringResolver.getString(R.string.orders_good_till_pick_time)
        is GoodTill.Time -> till.formatted
    }

    /**
     * The calendar is moved to now, keeping today's date, with the time set to 23:59:59.
     * Milliseconds are not reset, so 14:03:12.345 becomes 23:59:59.345.
     */
    private fun setEndOfDay(calendar: GregorianCalendar): GregorianCalendar {
        calendar.timeInMillis = timeProvider.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }

    // A current value that is neither fixed label is offered as a third option
    private fun optionsFor(s: String): Pair<List<String>, Int> {
        val list = mutableListOf(tillLabel(GoodTill.Cancelled), tillLabel(GoodTill.PickTime))

        // For example, if the field shows a formatted date, the list becomes [cancelled label,
        // pick-time label, that date] with index 2 selected.
        val index = when (s) {
            tillLabel(GoodTill.Cancelled) -> 0
            tillLabel(GoodTill.PickTime) -> 1
            else -> {
                list.add(s)
                2
            }
        }

        return Pair(list, index)
    }

    private fun showCancelledLabel() {
        view?.showGoodTill(tillLabel(GoodTill.Cancelled))
    }

    private fun showOptions(s: String) {
        view?.dismiss()

        val (options, selectedIndex) = optionsFor(s)
        view?.showOptions(
            stringResolver.getString(R.string.orders_good_till_select_dialog_title),
            stringResolver.getString(R.string.cancel),
            options,
            selectedIndex
        )
    }

    private fun validateSelectedDate() {
        view?.apply {
            // On success, the formatted time written into the field flows back out through
            // selectedDates. On failure, only a toast is shown: the field keeps its old text, but
            // the calendar keeps the rejected values.
            when (val result = validator.validate(selectedDateCalendar.timeInMillis)) {
                GoodTillTimeValidationResult.Success -> dateFormatProvider.dateTime.apply {
                    showGoodTill(format(selectedDateCalendar.timeInMillis))
                }
                is GoodTillTimeValidationResult.Failure -> showTimeError(result.reason)
            }
        }
    }

    private fun showDatePickerDialog() {
        view?.setDateTime(
            selectedDateCalendar.get(Calendar.YEAR),
            selectedDateCalendar.get(Calendar.MONTH),
            selectedDateCalendar.get(Calendar.DAY_OF_MONTH),
            timeProvider.currentTimeMillis()
        )
    }

    private fun showTimePickerDialog() {
        view?.showTime(
            selectedDateCalendar.get(Calendar.HOUR_OF_DAY),
            selectedDateCalendar.get(Calendar.MINUTE)
        )
    }

    fun onOptionSelected(index: Int) {
        // Index 2, which is the current custom value, and any other index do nothing, so the field
        // keeps its text.
        when (index) {
            0 -> showCancelledLabel()
            1 -> showDatePickerDialog()
        }
    }

    fun onTimeSet(hour: Int, minute: Int) {
        selectedDateCalendar.set(Calendar.HOUR_OF_DAY, hour)
        selectedDateCalendar.set(Calendar.MINUTE, minute)
        validateSelectedDate()
    }

    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        selectedDateCalendar.set(Calendar.YEAR, year)
        selectedDateCalendar.set(Calendar.MONTH, month)
        selectedDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Validation happens only after the time is set. If the time dialog never reports back,
        // the calendar's date has changed but the field has not.
        showTimePickerDialog()
    }

    private fun bindGoodTillInput() {
        // replay(1) caches the latest text for the click path, and refCount shares one upstream
        // between the two subscribers below. This throws if no view is attached.
        val selectedDates = view!!.selectedDates()
            .replay(1)
            .refCount()

        // Blank text is immediately replaced with the cancelled label.
        selectedDates.subscribe { if (it.isBlank()) view?.showGoodTill(tillLabel(GoodTill.Cancelled)) }
            .addTo(disposables)

        // Each click pairs with the most recent field text, which decides the preselected option.
        view!!.dateClicks().mapToLatest(selectedDates).subscribe { showOptions(it) }
            .addTo(disposables)
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable("selected_date_calendar", selectedDateCalendar)
    }

    fun attach(view: GoodTillView, savedInstance: Bundle?) {
        this.view = view

        // A fresh attach writes the cancelled label and defaults the calendar to the end of today.
        // A restored attach reuses the saved calendar and leaves the label alone.
        selectedDateCalendar = if (savedInstance == null) {
            view.showGoodTill(tillLabel(GoodTill.Cancelled))
            GregorianCalendar()
                .also { setEndOfDay(it) }
        } else {
            // A bundle lacking this key yields null, and the cast below then fails.
            savedInstance.getSerializable("selected_date_calendar")
        } as GregorianCalendar

        bindGoodTillInput()
    }

    fun showTimeInForce(orderTimeInForce: OrderTimeInForce) {
        view?.showGoodTill(tillLabel(goodTillParser.toGoodTill(orderTimeInForce)))
    }
}
