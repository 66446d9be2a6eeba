/*
 * Shows the routing and account numbers of a US bank account, plus a support email, and lets the
 * user start removing that account. The companion's show passes BankDetails in through the
 * arguments. onViewCreated then injects from the parent container's component, attaches the
 * presenter, wires the remove button and adds the removal child fragment. The presenter calls back
 * into the show methods and is disposed in onDestroyView, which ends its removal subscription.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.setClickableEmailText
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.TitleWithContentView
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.PaymentMethodRemoverInjector
import com.zenmeria.android.payments.di.PaymentMethodRemoverInjectorContainer
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodRemoverFragment
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import javax.inject.Inject

class VerifyUsBankDetailsFragment : Fragment(), VerifyUsBankDetailsView, PaymentMethodRemoverInjectorContainer {

    @Inject
    lateinit var presenter: VerifyUsBankDetailsPresenter

    companion object {
        fun show(fragmentManager: FragmentManager, @IdRes container: Int, bankDetails: BankDetails) {
            // When a fragment with this tag is already present the call does nothing, so repeated
            // calls cannot stack copies on the back stack.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction()
                        .replace(container, newInstance(bankDetails), TAG)
                        .addToBackStack(null)
                        .commit()
            }
        }

        private const val TAG = "verify_bank"

        private fun newInstance(details: BankDetails) = VerifyUsBankDetailsFragment().also {
            // A new fragment has no arguments, so Bundle.EMPTY is copied and the details are added
            // on top.
            it.arguments = Bundle(it.arguments ?: Bundle.EMPTY).apply {
                putParcelable(BANK_DETAILS_ARG, details)
            }
        }

        private const val BANK_DETAILS_ARG = "bank_details_arg"
    }

    // To inject payment removal dependency
    private val paymentComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)
    /**
     * Throws if the arguments or the parcelable are missing, so the fragment only works when it is
     * created through show.
     */
    private val bankDetails
        get() = arguments!!.getParcelable<BankDetails>(BANK_DETAILS_ARG)!!

    /**
     * The component getter casts parentFragment, so this fragment must be a child of
     * PaymentMethodsContainerFragment, or this fails with a null or cast error.
     */
    private fun injectDependencies() {
        paymentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_verify_bank_details,
            container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before attach, because presenter is lateinit until injection sets it.
        injectDependencies()

        presenter.attach(this, bankDetails)

        requireView().findViewById<MaterialButton>(R.id.removeBankButton).setOnClickListener {
            presenter.requestRemoval()
        }

        // The removal dialog is shown as a child fragment
        PaymentMethodRemoverFragment.show(childFragmentManager)
    }

    override fun onDestroyView() {
        // Disposing before super ends the pending-removal subscription, so it cannot navigate
        // after the view is gone.
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * Returns the same component this fragment uses for its own injection.
     */
    override fun paymentMethodRemoverInjector(): PaymentMethodRemoverInjector = paymentComponent

    ///region VerifyBankDetailsView
    override fun showTitle(title: String) {
        // Throws if the fragment is not attached to an activity.
        activity!!.title = title
    }

    override fun showAccountNumber(accountNumber: String) {
        requireView().findViewById<TitleWithContentView>(R.id.accountNumberPanel).content = accountNumber
    }

    override fun showRoutingNumber(routingNumber: String) {
        requireView().findViewById<TitleWithContentView>(R.id.routingNumberPanel).content = routingNumber
    }

    override fun showEmail(email: String) {
        val emailText = requireView().findViewById<TextView>(R.id.bankVerifyEmailText)
        // The email is put into the string resource, and the resulting text is made clickable.
        emailText.setClickableEmailText(getString(R.string.bank_verify_details_email_us, email))
    }
    ///endregion
}
