/*
 * Shows or hides a notice that the account must be verified before it can withdraw, by changing
 * the visibility of its own root view when the presenter says so. It is injected from the parent's
 * component in onCreate, so it works only as a child of PaymentMethodsFragment. The presenter is
 * attached once the view exists and detached when the view goes. The companion adds and removes
 * the fragment by a fixed tag, so a manager holds at most one copy.
 */
package com.zenmeria.android.payments.verification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsFragment
import javax.inject.Inject

/**
 * The notice above the withdrawal methods of an account that must be verified before it can
 * withdraw. It lives inside the PaymentMethodsFragment.
 */
class VerificationForWithdrawalsFragment : Fragment(), VerificationForWithdrawalsView {

    @Inject
    lateinit var presenter: VerificationForWithdrawalsPresenter

    /**
     * Injection casts the parent to PaymentMethodsFragment; under any other parent, or with no
     * parent, the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as PaymentMethodsFragment).paymentMethodComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_verification_for_withdrawals, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before attach; a tap before the form address arrives does nothing in
        // the presenter.
        view.findViewById<View>(R.id.verifyAccountButton).setOnClickListener { presenter.onVerifyClicked() }
        // Attaching can make the presenter call back, and both callbacks use requireView, so this
        // must run after the view exists.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // Detaching first cancels the request, so its answer cannot reach requireView once the
        // view is gone, where requireView would throw.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showVerificationRequired() {
        requireView().visibility = View.VISIBLE
    }

    override fun hideVerificationRequired() {
        requireView().visibility = View.GONE
    }

    companion object {
        private const val TAG = "verification_for_withdrawals"

        fun addFragment(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // The tag check stops a repeated call from stacking a second notice in the same
            // container.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction()
                    .add(containerId, VerificationForWithdrawalsFragment(), TAG)
                    .commit()
            }
        }

        fun removeFragment(fragmentManager: FragmentManager) {
            // Does nothing when no fragment carries the tag.
            fragmentManager.findFragmentByTag(TAG)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }
}
