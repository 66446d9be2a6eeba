/*
 * Hosts the quick FX ticket screen: a create-position ticket, one close-position panel for each
 * direction, and a positions-details layout. Dependencies come from a component reached through
 * the hosting activity, which must implement DealingComponentContainer. The presenter is injected
 * in onCreate but attached only when onFirstVisible fires, and it may then show the disclaimer
 * dialog. Child fragments are placed in onViewCreated, into containers from the layout inflated in
 * onCreateView.
 */
package com.ig.android.core.dealing.deal.quickfx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.dealing.NewDealScreenNavigator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.QuickFxParentComponent
import com.ig.android.core.dealing.markets.data.Direction
import javax.inject.Inject

class QuickFxParentFragment : PagerVisibilityAwareFragment(), QuickFxParentView {

    @Inject
    lateinit var presenter: QuickFxParentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_quick_fx_parent, container, false)
        val component = getComponent()
        // The details layout is a custom view and not a fragment, so its presenter is injected
        // here by passing the view to the component.
        component.injectPositionsDetailsLayout(rootView.findViewById(R.id.positionsDetails))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCreatePositionFragment()
        addClosePositionsBuy()
        addClosePositionsSell()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before any view callback, guarantees the presenter is set by the time
        // onFirstVisible uses it.
        getComponent().injectParentFragment(this)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Attaching in this PagerVisibilityAwareFragment callback, and not when the view is built,
        // delays the disclaimer check and the tracking call until it fires.
        presenter.attach(this)
    }

    private fun addCreatePositionFragment() {
        QuickFxCreatePositionTicketFragment.show(childFragmentManager, R.id.createPositionContainer)
    }

    private fun addClosePositionsBuy() {
        QuickClosePositionFragment.show(childFragmentManager, R.id.closeBuyPositionsContainer, Direction.BUY)
    }

    private fun addClosePositionsSell() {
        QuickClosePositionFragment.show(childFragmentManager, R.id.closeSellPositionsContainer, Direction.SELL)
    }

    override fun showDisclaimer() {
        QuickFxTicketDisclaimerDialogFragment.newInstance()
            .show(childFragmentManager)
    }

    fun getComponent(): QuickFxParentComponent {
        // The cast throws if the activity does not implement DealingComponentContainer.
        val dealingComponentContainer = activity as DealingComponentContainer
        return dealingComponentContainer.quickFxInjector().quickFxParentComponent()
    }

    fun onMalformedAggregate() {
        // The safe cast gives null when no fragment has this tag or it is not a dialog, and then
        // nothing is dismissed.
        val disclaimer: DialogFragment? = childFragmentManager.findFragmentByTag("quick_fx_disclaimer") as? DialogFragment
        disclaimer?.dismiss()
    }

    companion object {
        fun newInstance() = QuickFxParentFragment()
    }

    fun closeDealScreen() {
        // The cast throws unless the parent fragment implements NewDealScreenNavigator.
        val detailParentFragment = parentFragment as NewDealScreenNavigator
        detailParentFragment.openNewDealScreen()
    }
}
