/*
 * Shows a screen for moving funds between two accounts. The fragment only sets widget state and
 * exposes user input as Rx streams, while TransferFundsPresenter makes the decisions. Dependencies
 * are injected in onCreate from a component obtained through the host activity. The presenter is
 * attached in onViewCreated, resumed or paused as the pager shows or hides the page, and detached
 * in onDestroyView. Both account spinners are filled through AccountsAdapter, and the private
 * helper classes at the bottom turn spinner positions back into AccountDetails. Dialogs, the error
 * fragment and the progress dialog all go through childFragmentManager.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.base.showHelperText
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.AmountInputEditText
import com.zenmeria.android.payments.di.TransferFundsComponent
import com.zenmeria.android.payments.di.TransferFundsComponentHolder
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject

class TransferFundsFragment : PagerVisibilityAwareFragment(), TransferFundsView,
    ErrorHandlingContainer {

    /**
     * Set by component.inject(this) in injectDependencies. Because it is lateinit, reading it
     * before onCreate has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TransferFundsPresenter

    /**
     * Also passed to AmountInputEditText.initialize and returned as errorHandlingComponent, so
     * both of those need onCreate to have run first.
     */
    private lateinit var component: TransferFundsComponent

    companion object {

        /**
         * Tag given to the fragment by addToContainer's add transaction.
         */
        private const val TAG = "transfer_funds_fragment_tag"

        /**
         * Factory method for the Transfer Funds fragment.
         */
        fun newInstance(): TransferFundsFragment {

            return TransferFundsFragment()
        }

        /**
         * Adds the Transfer Funds fragment to the given container.
         */
        fun addToContainer(fragmentManager: FragmentManager, @IdRes id: Int) {

            // Uses commit(), so the fragment is added asynchronously, and the call throws if the
            // manager has already saved its state.
            fragmentManager.beginTransaction()
                    .add(id, TransferFundsFragment(), TAG).commit()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_transfer_funds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Attaches after super so the inflated view exists, passing the saved bundle so the
        // presenter can restore what it wrote in onSaveInstanceState.
        presenter.attach(this, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Presenter and component must exist before onViewCreated attaches the presenter.
        injectDependencies()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Tracking runs on first visibility in the pager only, not on every later show.
        presenter.trackScreenView()
    }

    override fun dispatchShown() {

        // The presenter resumes before the base dispatch; pausing mirrors this order in
        // dispatchHidden.
        presenter.resume()
        super.dispatchShown()
    }

    override fun dispatchHidden() {

        // Stops presenter work while the page is off screen, and the resume in dispatchShown
        // restarts it.
        presenter.pause()
        super.dispatchHidden()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle that comes back to attach in onViewCreated
        // after recreation.
        presenter.onSaveInstanceState(outState)
    }

    private fun injectDependencies() {

        // The component is held per host activity, so requireActivity() must be available, which
        // it is from onCreate onward.
        component = TransferFundsComponentHolder.getComponent(requireActivity())
        component.inject(this)
    }

    override fun updateAmountCurrency(currencyIsoCode: String) {

        requireView().findViewById<AmountInputEditText>(R.id.fundAmount).updateCurrency(currencyIsoCode)
    }

    /**
     * Each call looks the view up again, so the stream belongs to the current view, and calling it
     * with no view throws from requireView.
     */
    override fun amountChanges(): Observable<String> =
            requireView().findViewById<AmountInputEditText>(R.id.fundAmount).amountChanges()

    override fun showFromAccountAvailableFunds(available: String) {

        requireView().findViewById<TextView>(R.id.fromAccountAvailableFunds).text = available
    }

    /**
     * Emits the AccountDetails of each valid fromAccount selection through the accountSelections
     * pipeline.
     */
    override fun fromAccountSelections() =
            accountSelections(requireView().findViewById(R.id.fromAccount))

    override fun showFromAccounts(accounts: List<AccountDetails>) {

        requireView().findViewById<Spinner>(R.id.fromAccount).adapter = createAccountsAdapter(accounts)
    }

    override fun showToAccountAvailableFunds(available: String) {

        requireView().findViewById<TextView>(R.id.toAccountAvailableFunds).text = available
    }

    override fun toAccountSelections() =
            accountSelections(requireView().findViewById(R.id.toAccount))

    override fun submitClicks(): Observable<String> =
            requireView().findViewById<MaterialButton>(R.id.submitAmount).debouncedClicks().map {
                requireView().findViewById<AmountInputEditText>(R.id.fundAmount)
                        .getAmount()
            }

    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.submitAmount).isActivated = enabled
    }

    override fun showToAccounts(accounts: List<AccountDetails>) {

        requireView().findViewById<Spinner>(R.id.toAccount).adapter = createAccountsAdapter(accounts)
    }

    override fun showAmountHelperText(text: String) {

        requireView().findViewById<TextInputLayout>(R.id.fundAmountInputLayout).showHelperText(text)
    }

    override fun setCurrency(currencyIsoCode: String) {

        // Needs the injected component as well as the currency, so it can only run after onCreate.
        requireView().findViewById<AmountInputEditText>(R.id.fundAmount)
                .initialize(currencyIsoCode, component)
    }

    override fun setErrorVisible(visible: Boolean) {

        requireView().findViewById<FrameLayout>(R.id.transferFundsErrorContainer)
                .changeVisibility(visible)

        // When visible is true, the container is shown and an ErrorFragment is added into it;
        // otherwise the container is hidden and the fragment is removed.
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.transferFundsErrorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setProgressDialogVisible(visible: Boolean) {

        // The loading dialog goes through childFragmentManager, so it belongs to this fragment
        // rather than to the activity.
        if (visible) ProgressDialogFragment.show(childFragmentManager, R.string.loading)
        else ProgressDialogFragment.dismiss(childFragmentManager)
    }

    override fun setLoading(isLoading: Boolean) {

        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(isLoading)
    }

    override fun showInvalidAmountDialog() {

        showDialog(getString(R.string.payments_deposit),
                getString(R.string.payments_enter_valid_amount))
    }

    override fun showNoInternetDialog() {

        showDialog(getString(R.string.error_no_internet_connection_title),
                getString(R.string.error_no_internet_connection_message))
    }

    override fun showContent() {

        // Only ever makes the content visible; nothing in this fragment hides it again.
        requireView().findViewById<LinearLayout>(R.id.transferFundsContent).changeVisibility(true)
    }

    override fun showTransferSuccess() {

        showDialog("",
            getString(R.string.multifund_transferfunds_successfullytransferred))
    }

    override fun setAmountDecimalPlaces(decimalPlaces: Int) {

        requireView().findViewById<AmountInputEditText>(R.id.fundAmount).addDecimalInputFilter(decimalPlaces)
    }

    override fun showMessage(message: String) {
        showDialog(getString(R.string.error), message)
    }

    /**
     * Returns the component set in injectDependencies, so reading it before onCreate throws.
     */
    override val errorHandlingComponent: TransferFundsComponent
        get() = component

    /**
     * Selects the position on the fromAccount spinner, whose adapter showFromAccounts sets.
     */
    override fun selectFromAccount(position: Int) {
        requireView().findViewById<Spinner>(R.id.fromAccount).setSelection(position)
    }

    override fun clearAmountInput() {
        requireView().findViewById<AmountInputEditText>(R.id.fundAmount).setText("")
    }

    /**
     * Selects the position on the toAccount spinner, whose adapter showToAccounts sets.
     */
    override fun selectToAccount(position: Int) {
        requireView().findViewById<Spinner>(R.id.toAccount).setSelection(position)
    }

    override fun onDestroyView() {

        // Detaches before the base destroys the view, so the presenter no longer calls the
        // requireView-based methods afterwards.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Shared pipeline for both spinners. itemSelections emits the current position on subscribe
     * and on each change, hide() masks the source type, INVALID_POSITION is dropped, and the
     * position is then mapped to the adapter's AccountDetails.
     */
    private fun accountSelections(spinner: Spinner) =
            RxAdapterView.itemSelections(spinner)
                    .hide()
                    .filter(ValidPositionFilter.INSTANCE)
                    .map(AccountSelectionMapper(spinner))

    private fun showDialog(title: String, message: String) {
        val singleActionDialogFragment =
            SingleActionDialogFragment.newInstance("dialog tag", title, message,
                positiveButtonText = getString(R.string.ok))
        singleActionDialogFragment.show(childFragmentManager)
    }

    private fun createAccountsAdapter(accounts: List<AccountDetails>) =
            AccountsAdapter(context!!, android.R.layout.simple_spinner_item, accounts).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

    /**
     * Keeps the AccountDetails list beside the display names so a position maps back to an
     * account. Both lists share indexes because the names are built by mapping accounts in order.
     */
    private class AccountsAdapter(context: Context, resource: Int, private val accounts: List<AccountDetails>) : ArrayAdapter<String>(context, resource, accounts.map { it.displayName }) {

        fun getAccount(position: Int): AccountDetails = accounts[position]
    }

    private class AccountSelectionMapper(private val spinner: Spinner) : Function<Int, AccountDetails> {

        override fun apply(t: Int): AccountDetails {
            // Casts the spinner's current adapter, so it must have been set by showFromAccounts or
            // showToAccounts. For example, position 3 returns accounts[3].
            return (spinner.adapter as AccountsAdapter).getAccount(t)
        }
    }

    private class ValidPositionFilter : Predicate<Int> {
        /**
         * INVALID_POSITION, which is -1, is emitted when nothing is selected, for example when the
         * adapter is empty.
         */
        override fun test(t: Int) = t != AdapterView.INVALID_POSITION

        companion object {
            /**
             * Holds no state, so one shared instance serves both spinners.
             */
            val INSTANCE = ValidPositionFilter()
        }
    }
}
