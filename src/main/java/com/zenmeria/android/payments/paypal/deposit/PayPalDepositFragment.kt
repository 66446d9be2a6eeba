/*
 * Shows the PayPal deposit form inside a PaymentMethodsContainerFragment and serves as the passive
 * view for PayPalDepositPresenter. The companion show method places the fragment in a container
 * and stores its PayPalDetails as arguments. onViewCreated then injects the presenter, binds the
 * method row and attaches the presenter with those details. The presenter drives the screen
 * through the view methods and reads the amount and submit streams. Pager visibility maps to pause
 * and resume, and onDestroyView detaches the presenter.
 */
package com.zenmeria.android.payments.paypal.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.hideSoftKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_paypal_deposit.*

class PayPalDepositFragment : PagerVisibilityAwareFragment(),
    PayPalDepositView,
    ResultingBalanceInjectorContainer, DualActionDialogFragment.Listener {

    // Set by injectDependencies in onViewCreated; using it before then throws, because it is
    // lateinit.
    @Inject
    lateinit var presenter: PayPalDepositPresenter

    // Looked up again on every access from the parent fragment, so this fragment must be a direct
    // child of a PaymentMethodsContainerFragment; any other parent fails the cast.
    private val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    // Injection must run before bindPaymentMethodView and attach, which use the presenter.
    private fun injectDependencies() {
        paymentMethodComponent.inject(this)
    }

    private fun bindPaymentMethodView() {
        // A fixed PayPal row with no warning; tapping it hands control to the presenter's
        // navigateToPaymentMethods.
        depositMethodView.let {
            it.setIcon(R.drawable.ic_paypal_24_28dp)
            it.setName(getString(R.string.paypal))
            it.setWarningVisible(false)
            it.setOnItemClickListener { presenter.navigateToPaymentMethods() }
        }
    }

    override fun getResultingBalanceInjector(): ResultingBalanceInjector {
        return paymentMethodComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_paypal_deposit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        bindPaymentMethodView()
        // The details come from the arguments written by newInstance; a fragment created without
        // them fails here on the non-null assertions.
        presenter.attach(
            this,
            arguments!!.getParcelable<PayPalDetails>(ARG_PAYPAL_DETAILS)!!
        )
    }

    override fun setTitle(title: String) {
        activity!!.setTitle(title)
    }

    override fun setAmountHint(hint: String) {
        depositAmountInputLayout.showHelperText(hint)
    }

    override fun setCurrency(currencyIsoCode: String) {
        depositAmount
            .initialize(currencyIsoCode, paymentMethodComponent)
    }

    // Uses the activated state rather than isEnabled, so the button still takes clicks and
    // submitClicks keeps emitting while it looks disabled.
    override fun setButtonEnabled(enabled: Boolean) {
        depositButton.isActivated = enabled
    }

    override fun amountChanges(): Observable<String> =
        depositAmount.amountChanges()

    override fun hideKeyboard() {
        activity?.let { activity -> activity.hideSoftKeyboard() }
    }

    override fun submitClicks(): Observable<Unit> =
        depositButton
        .debouncedClicks()

    override fun setChargesLabel(label: String) {
        surchargeTitle.text = label
    }


    override fun setTotalAmount(amount: String) {
        amountToBeDebited.text = amount
    }

    // Progress and result dialogs live in childFragmentManager, so they belong to this fragment
    // and not to the activity.
    override fun showProgress(@StringRes messageRes: Int) {
        ProgressDialogFragment.show(childFragmentManager, messageRes)
    }

    override fun hideProgress() {
        ProgressDialogFragment.dismiss(childFragmentManager)
    }

    // view is null once the view has been destroyed, and in that case the message is dropped.
    override fun showValidationError(message: String) {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
    }

    // Tagged DIALOG_ERROR, which onConfirm ignores, so OK only closes the dialog.
    override fun showError(errorMessage: ErrorMessage) {
        SingleActionDialogFragment.newInstance(
            DIALOG_ERROR,
            title = errorMessage.title,
            message = errorMessage.message,
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    // Tagged DIALOG_CONFIRMATION so that its OK button reaches onConfirm and tells the presenter
    // the payment action is done.
    override fun showDepositSuccess() {
        SingleActionDialogFragment.newInstance(
            DIALOG_CONFIRMATION,
            title = getString(R.string.payments_deposit_success),
            message = getString(R.string.payments_paypal_deposit_success_dialog_message),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun openPayPalUrl(url: String) {
        val authenticationUrl = Uri.parse(url)
        // Opens PayPal in a Custom Tab tinted with the theme's colorPrimary.
        // FLAG_ACTIVITY_NO_HISTORY keeps the tab out of history once the user leaves it, so Back
        // does not return to the PayPal page.
        CustomTabsIntent.Builder()
            .setToolbarColor(requireContext().getColorFromAttribute(R.attr.colorPrimary))
            .setShowTitle(true)
            .build()
            .also { it.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY }
            .launchUrl(requireActivity(), authenticationUrl)
    }

    override fun setSurchargeAmount(amount: String) {
        surcharge.text = amount
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            DIALOG_CONFIRMATION -> presenter.onPaymentActionCompleted()
        }
    }

    // Pause and resume follow pager visibility, so the presenter pauses whenever another page is
    // shown.
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.onPause()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.onResume()
    }

    // Detaches before super, so the presenter lets go of the view while its widgets still exist.
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        private const val DIALOG_CONFIRMATION = "confirmation_dialog"
        private const val DIALOG_ERROR = "error_dialog"
        private const val ARG_PAYPAL_DETAILS = "paypal_details"
        private const val TAG = "paypal_deposit"

        fun show(
            fragmentManager: FragmentManager,
            containerViewId: Int,
            payPalDetails: PayPalDetails,
            addToBackstack: Boolean
        ) {
            // Skips the transaction when a fragment tagged paypal_deposit is already present, so
            // repeated calls do not add duplicates.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    .replace(containerViewId, newInstance(payPalDetails), TAG)
                // Without a back stack entry, Back does not bring back the fragment this one
                // replaced.
                if (addToBackstack) {
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }

        private fun newInstance(paypalDetails: PayPalDetails): PayPalDepositFragment =
            PayPalDepositFragment()
                .apply {
                    // Copies any existing arguments before adding the details; a newly built
                    // fragment has null arguments, so it starts from an empty Bundle.
                    val args = Bundle(arguments ?: Bundle.EMPTY)
                    args.putParcelable(ARG_PAYPAL_DETAILS, paypalDetails)
                    arguments = args
                }
    }
}
