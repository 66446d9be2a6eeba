/*
 * Implements the demo top-up view for DepositDemoPresenter. The presenter is injected in onCreate,
 * attached once the view exists and detached in onDestroyView. It reads input through
 * submitEvents, amountChanges and enterMaxAmountEvents, and pushes back currency, messages,
 * decimal limits, loading state and dialogs. Focus on the amount field and the fragment's resume
 * and pause all drive the presenter's onFocusGained and onFocusLost. Every view lookup goes
 * through requireView, so these methods may run only while the view exists.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.AmountInputEditText
import com.zenmeria.android.payments.di.PaymentsDemoComponentHolder
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tops up a demo account with virtual money, up to the demo funding cap.
 */
class DepositDemoFragment : Fragment(), DepositDemoView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: DepositDemoPresenter

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = PaymentsDemoComponentHolder.from(requireActivity())

    /**
     * Reads as false when there are no arguments, as when the fragment is built without
     * newInstance.
     */
    private val closeOnExit: Boolean
        get() = arguments?.getBoolean(ARG_CLOSE_ON_EXIT) ?: false

    /**
     * Found afresh on each read; through requireView it throws before onCreateView or after
     * onDestroyView.
     */
    private val amountInput: AmountInputEditText
        get() = requireView().findViewById(R.id.demoDepositAmount)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection goes through the host activity, so the fragment must already be attached. It
        // also has to run before onViewCreated reads presenter.
        PaymentsDemoComponentHolder.from(requireActivity()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_deposit_demo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amountInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) presenter.onFocusGained() else presenter.onFocusLost()
        }
        presenter.attach(this, closeOnExit)
    }

    override fun onResume() {
        super.onResume()
        presenter.onFocusGained()
    }

    override fun onPause() {
        presenter.onFocusLost()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching here pairs with the attach in onViewCreated, so a fragment whose view is
        // rebuilt detaches before it attaches again.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showCurrency(currency: String) {
        amountInput.hint = getString(R.string.payments_amount_hint_currency, currency)
    }

    override fun showMessage(message: String) {
        requireView().findViewById<TextView>(R.id.demoDepositMessage).text = message
    }

    override fun showAvailableMessage(message: String) {
        requireView().findViewById<TextView>(R.id.demoDepositAvailable).text = message
    }

    override fun setDecimalPlaces(decimalPlaces: Int) {
        amountInput.addDecimalInputFilter(decimalPlaces)
    }

    /**
     * Each debounced click is mapped to the field's amount at click time, so the presenter
     * receives the text and not the click.
     */
    override fun submitEvents(): Observable<String> =
        requireView().findViewById<Button>(R.id.demoDepositSubmit).debouncedClicks().map { amountInput.getAmount() }

    /**
     * startWith emits the field's present amount first, so a subscriber gets a value at once,
     * before any edit.
     */
    override fun amountChanges(): Observable<String> = amountInput.amountChanges().startWith(amountInput.getAmount())

    override fun enterMaxAmountEvents(): Observable<Unit> =
        requireView().findViewById<Button>(R.id.demoDepositMaxAmount).debouncedClicks()

    override fun setMaxAmount(maxAmount: String) {
        amountInput.setText(maxAmount)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.demoDepositSubmit).isEnabled = enabled
    }

    override fun setLoading(loading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(loading)
    }

    override fun hideLoading() = setLoading(false)

    override fun showSuccess(message: String) {
        amountInput.setText("")
        showDialog(getString(R.string.payments_deposit_success), message)
    }

    /**
     * The success and capped outcomes both clear the amount and use the success title; only the
     * message differs.
     */
    override fun showCappedMessage(message: String) {
        amountInput.setText("")
        showDialog(getString(R.string.payments_deposit_success), message)
    }

    override fun showFailure(message: String) = showDialog(getString(R.string.error), message)

    override fun showValidationError() =
        showDialog(getString(R.string.error), getString(R.string.payments_enter_valid_amount))

    override fun showError(errorMessage: String) = showDialog(getString(R.string.error), errorMessage)

    override fun showConnectionError() = showDialog(
        getString(R.string.error_no_internet_connection_title), getString(R.string.error_no_internet_connection_message))

    override fun close() {
        activity?.finish()
    }

    /**
     * Every dialog shares DIALOG_TAG and is shown in childFragmentManager, which ties it to this
     * fragment rather than to the activity.
     */
    private fun showDialog(title: String, message: String) {
        SingleActionDialogFragment.newInstance(DIALOG_TAG, title, message, positiveButtonText = getString(R.string.ok))
            .show(childFragmentManager)
    }

    companion object {
        private const val DIALOG_TAG = "deposit_demo_dialog"
        private const val ARG_CLOSE_ON_EXIT = "close_on_exit"

        /**
         * The default false leaves the host activity open when the top-up is left;
         * DepositDemoActivity passes true.
         */
        fun newInstance(closeOnExit: Boolean = false) = DepositDemoFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_CLOSE_ON_EXIT, closeOnExit) }
        }
    }
}
