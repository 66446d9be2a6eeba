/*
 * Shows the available-to-withdraw line while the fragment is visible in its pager. The presenter
 * is attached in dispatchShown and detached in dispatchHidden, so the stream runs only while the
 * fragment is shown. addFragment and removeFragment add and remove it under one tag in a host's
 * container.
 */
package com.zenmeria.android.payments.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import javax.inject.Inject

/**
 * The line above the withdrawal methods telling how much the account can withdraw.
 */
class AvailableToWithdrawFragment : PagerVisibilityAwareFragment(), AvailableToWithdrawView {

    @Inject
    lateinit var presenter: AvailableToWithdrawPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsLiveComponentHolder.from(requireActivity()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_available_to_withdraw, container, false)

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.attach(this)
    }

    override fun dispatchHidden() {
        // Detaching before super mirrors attaching after super, so the presenter stops before the
        // base class handles the hiding.
        presenter.detach()
        super.dispatchHidden()
    }

    override fun showAvailableToWithdraw(amount: String) {
        // The presenter stops calling this once detach has cleared its view.
        requireView().findViewById<TextView>(R.id.availableToWithdrawValue).text = amount
    }

    companion object {
        private const val TAG = "available_to_withdraw"

        fun addFragment(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // The tag check means repeated calls add at most one instance.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction()
                    .add(containerId, AvailableToWithdrawFragment(), TAG)
                    .commit()
            }
        }

        fun removeFragment(fragmentManager: FragmentManager) {
            // Does nothing when no fragment has the tag.
            fragmentManager.findFragmentByTag(TAG)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }
}
