/*
 * Hosts the good-till text field and acts as the presenter's view. The presenter's output is
 * written into that field, and the field's text changes and debounced clicks are exposed back to
 * the presenter as observables. In onViewCreated the fragment injects the presenter through the
 * host activity and then attaches it with any saved state. In onDestroyView it detaches the
 * presenter. Option, date and time dialogs are shown on the child fragment manager. The fragment
 * implements the matching listener interfaces and forwards each callback directly to the
 * presenter.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.MultipleOptionsDialogFragment
import com.ig.android.core.base.dialog.MultipleOptionsDialogListener
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.utils.DatePickerDialogFragment
import com.ig.core.android.commons.context.showToast
import com.ig.core.android.commons.view.hideKeyboard
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import javax.inject.Inject

class GoodTillFragment : Fragment(), GoodTillView,
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    MultipleOptionsDialogListener {

    /**
     * This is assigned only in onViewCreated, so any call that reaches the presenter earlier
     * throws an uninitialized-property exception.
     */
    @Inject
    lateinit var presenter: GoodTillPresenter

    /**
     * The field's own text is the selected value, so label changes made through showGoodTill also
     * come out here.
     */
    override fun selectedDates(): Observable<String> = goodTillView.textChanges().map(CharSequence::toString)

    override fun dateClicks(): Observable<Unit> = goodTillView.debouncedClicks()

    /**
     * This toggles only the field's clickable flag; the click and text subscriptions stay in
     * place.
     */
    fun setGoodTillClickable(clickable: Boolean) {
        goodTillView.isClickable = clickable
    }

    /**
     * The presenter writes only the label; it does not move its own selected calendar to the
     * order's date.
     */
    fun setTimeInForce(goodTill: OrderTimeInForce) {
        presenter.showTimeInForce(goodTill)
    }

    private fun injectDependencies() {
        // This cast fails if the host activity does not implement DealingComponentContainer or is
        // not attached.
        val dependencyContainer = activity as DealingComponentContainer
        dependencyContainer.marketInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_good_till, container, false)
    }

    /**
     * The field is looked up on every access through requireView, so it is usable only while the
     * view exists. Outside that window it throws.
     */
    private val goodTillView: TextView
        get() = requireView().findViewById(R.id.goodTill)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attach, because the presenter field is lateinit.
        injectDependencies()
        presenter.attach(this, savedInstanceState)
    }

    override fun showOptions(title: String, positiveButtonText: String, options: List<String>, index: Int) {
        MultipleOptionsDialogFragment.newInstance(
            tag = "multiple_options_dialog",
            title = title,
            positiveButtonText = positiveButtonText,
            options = options,
            selectedOptionPosition = index
        ).show(childFragmentManager)
    }

    override fun showTime(hour: Int, minute: Int) {
        TimePickerDialogFragment.show(childFragmentManager, hour, minute)
    }

    /**
     * The month is zero-based as Calendar uses it. The presenter passes the current time as
     * minDate, so past days cannot be picked.
     */
    override fun setDateTime(year: Int, month: Int, day: Int, minDate: Long) {
        DatePickerDialogFragment.show(childFragmentManager, year, month, day, minDate)
    }

    override fun showGoodTill(goodTill: String) {
        // This is how every label, valid dates included, is written into the
        // field.
        goodTillView.text = goodTill
    }

    override fun showTimeError(message: String) {
        // This throws if the fragment is no longer attached to a context.
        context!!.showToast(message)
    }

    /**
     * The presenter calls this before opening the options dialog, and it only hides the keyboard.
     */
    override fun dismiss() {
        activity?.hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores the presenter's selected calendar so the picked date and time survive
        // recreation.
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // Detaching before super clears the subscriptions on the field while the view still
        // exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The month arrives zero-based from the picker and is stored into the calendar unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) =
        presenter.onDateSet(year, month, dayOfMonth)

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) = presenter.onTimeSet(hourOfDay, minute)
    override fun onOptionSelected(index: Int) = presenter.onOptionSelected(index)
}
