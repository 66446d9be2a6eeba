/*
 * Watches deal-ticket availability through its presenter and, when the position or order has gone,
 * shows an error dialog, then finishes the activity once the dialog is confirmed. show() adds the
 * fragment by tag only, with no container. The presenter is attached in onCreate and detached in
 * onDestroyView. Activation follows the parent's pager visibility when the parent is a
 * PagerVisibilityAwareFragment, and otherwise follows onResume and onPause.
 */
package com.ig.android.core.dealing.deal

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class DealTicketAvailabilityValidationFragment : NoUiFragment(), DealTicketAvailabilityValidationView, SingleActionDialogFragment.Listener,
        VisibilityObserver {

    @Inject
    lateinit var presenter: DealTicketAvailabilityValidationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attach, because reading the lateinit presenter earlier
        // would throw.
        injectDependencies()
        presenter.attach(this)

        parentFragment?.let {
            if (it is PagerVisibilityAwareFragment) {
                it.addObserver(this)
                it.notifyIfVisible(this)
            }
        }
    }

    override fun onShown() {
        presenter.activate()
    }

    override fun onHidden() {
        presenter.deactivate()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    private fun injectDependencies() {
        (activity as DealingComponentContainer)
                .dealTicketAvailabilityInjector().inject(this)
    }

    override fun showErrorMessage(message: String) {
        val title = getString(R.string.sorry)
        val okButton = getString(R.string.ok)
        // The same tag is given to the dialog and to the fragment transaction, and onConfirm
        // matches on it, so the three strings must stay equal.
        val dialogFragment = SingleActionDialogFragment.newInstance(
                "deal_ticket_no_exists_dialog_tag", title, message, positiveButtonText = okButton)
        dialogFragment.showAllowingStateLoss(childFragmentManager, "deal_ticket_no_exists_dialog_tag")
    }

    override fun close() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Without a pager-aware parent, resume and pause drive activation instead, so only one of
        // the two paths toggles the presenter.
        if (parentFragment !is PagerVisibilityAwareFragment) {
            onShown()
        }
    }

    override fun onPause() {
        if (parentFragment !is PagerVisibilityAwareFragment) {
            onHidden()
        }
        super.onPause()
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        if (dialogTag == "deal_ticket_no_exists_dialog_tag") {
            presenter.closeView()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.beginTransaction()
                    .add(DealTicketAvailabilityValidationFragment(), "DealTicketStatusValidationFragmentTag")
                    .commit()
        }
    }
}
