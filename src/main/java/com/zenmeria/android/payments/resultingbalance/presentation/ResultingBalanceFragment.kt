/*
 * Shows the resulting funds and available values in two text views, driven by a presenter injected
 * from the parent fragment's injector. The presenter is attached in dispatchShown and detached in
 * dispatchHidden, so it only pushes values while the fragment counts as shown. A companion helper
 * adds a single instance under a fixed tag.
 */
package com.zenmeria.android.payments.resultingbalance.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import kotlinx.android.synthetic.main.fragment_resulting_balance.*
import javax.inject.Inject

/**
 * Displays the resulting account balance and funds after the enabled payment has been executed.
 */
class ResultingBalanceFragment : PagerVisibilityAwareFragment(), ResultingBalanceView {

    @Inject
    lateinit var presenter: ResultingBalancePresenter

    override fun onCreateView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater
            .inflate(R.layout.fragment_resulting_balance, viewGroup, false)

    /**
     * The parent fragment must implement ResultingBalanceInjectorContainer or the cast throws;
     * injecting here sets presenter before dispatchShown first uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as ResultingBalanceInjectorContainer)
                .getResultingBalanceInjector()
                .inject(this)
    }

    /**
     * Attaching after the superclass call here and detaching before it in dispatchHidden mirror
     * each other, so the presenter is live only between the two.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        presenter.attach(this)
    }

    override fun dispatchHidden() {
        presenter.detach()
        super.dispatchHidden()
    }

    override fun showFunds(value: String) {
        resultingFunds.text = value
    }

    override fun showAvailable(value: String) {
        resultingAvailable.text = value
    }

    companion object {

        /**
         * Checking the tag first keeps repeated calls from stacking a second instance in the
         * container.
         */
        fun addIfAbsent(fragmentManager: FragmentManager, @IdRes containerElementId: Int) {
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                val fragment = ResultingBalanceFragment()
                fragmentManager.beginTransaction()
                        .add(containerElementId, fragment, TAG)
                        .commit()
            }

        }

        private const val TAG = "resulting_balance_tag"
    }

}
