/*
 * Hosts the FX deal ticket: it shows buy/sell buttons, a ticket type selector and a container for
 * the order or position child ticket, all driven by FxDealTicketParentPresenter. Dependencies are
 * injected in onCreate through a component built from the hosting activity's market injector, and
 * the views are injected from the same component once inflated. onViewCreated attaches the
 * presenter, and onDestroyView disposes it. Ticket type selections are turned into an order type
 * on orderTypeSubject, which the component's module receives so that injected collaborators can
 * follow the chosen order type.
 */
package com.ig.android.core.dealing.deal.fxticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxOrderFragment
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionFragment
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.FxDealTicketParentComponent
import com.ig.android.core.dealing.di.tickets.FxDealTicketParentComponentModule
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fx_deal_ticket_parent.*
import kotlinx.android.synthetic.main.fragment_fx_deal_ticket_parent.view.*

class FxDealTicketParentFragment : PagerVisibilityAwareFragment(), FxDealTicketParentView {

    companion object {
        fun newInstance() = FxDealTicketParentFragment()
    }

    @Inject
    lateinit var presenter: FxDealTicketParentPresenter
    // A BehaviorSubject replays its latest order type to late subscribers, and it holds no value
    // until the first mapped ticket type is emitted.
    private val orderTypeSubject: BehaviorSubject<FxOrderType> = BehaviorSubject.create()

    override fun removeOrderTicket() {
        removeChildFragment("create_fx_order_tag")
    }

    override fun removePositionTicket() {
        removeChildFragment("create_fx_position_tag")
    }

    override fun ticketTypeChanges(): Observable<FxTicketType> =
            fxTicketTypeSelector.getTicketTypeChanges()
                    .doOnNext {
                        when (it) {
                            FxTicketType.NORMAL_ORDER -> orderTypeSubject.onNext(FxOrderType.NO_STOP_AND_LIMIT)
                            FxTicketType.IFD_ORDER -> orderTypeSubject.onNext(FxOrderType.STOP_OR_LIMIT)
                            FxTicketType.IFO_ORDER -> orderTypeSubject.onNext(FxOrderType.STOP_AND_LIMIT)
                            else -> {
                            }
                        }
                    }

    override fun showDirection(direction: DealDirection) = buySellButtons.setDirection(direction)

    override fun showTicketType(ticketType: FxTicketType) = fxTicketTypeSelector.selectTicketType(ticketType)

    override fun showOrderTicket() {
        // The creator lambda runs only when no fragment with this tag exists yet.
        addChildFragment({ CreateFxOrderFragment.newInstance() }, "create_fx_order_tag")
    }

    override fun showPositionTicket() {
        addChildFragment({ CreateFxPositionFragment.newInstance() }, "create_fx_position_tag")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fx_deal_ticket_parent, container, false).also { injectViews(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement DealingDataContainer, or this cast throws.
        val initialScreen: InitialScreen? = (activity as DealingDataContainer).initialScreen
        // A null saved state marks a fresh start rather than a restore, and it is passed to the
        // presenter as a flag.
        presenter.attach(this, initialScreen, savedInstanceState == null)
    }

    private fun injectDependencies() {
        // Runs in onCreate, which builds the lazy component before onCreateView uses it for view
        // injection.
        component.injectFxDealTicketParentFragment(this)
    }

    private fun injectViews(view: View) {
        with(component) {
            // Each buy and sell button is injected, and so is the additionalInfo view nested
            // inside each button.
            inject(view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.buyButton))
            inject(view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.sellButton))
            inject(view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.buyButton)
                    .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            inject(view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.sellButton)
                    .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            injectFxTicketTypeToggleGroupLayout(view.fxTicketTypeSelector)
            inject(view.spreadTextView)
            inject(view.marketRates)
        }
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.hidePanel()
    }

    private fun removeChildFragment(tag: String) {
        // Does nothing when no child fragment with this tag is attached.
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun addChildFragment(createFragment: () -> Fragment, tag: String) {
        childFragmentManager.beginTransaction().apply {
            // A fragment still present under this tag is shown again instead of being recreated,
            // so it keeps its state.
            val foundFragment = childFragmentManager.findFragmentByTag(tag)
            if (foundFragment == null || show(foundFragment) == null) {
                add(R.id.ticketContainer, createFragment(), tag)
            }
        }.commit()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.showPanel()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackDealing()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun setDealEnabled(enabled: Boolean) = buySellButtons.setDealButtonsEnabled(enabled)

    override fun onDestroyView() {
        // The presenter is disposed before the view is torn down, so that it does not push updates
        // to destroyed views.
        presenter.dispose()
        super.onDestroyView()
    }

    fun directionChanges(): Observable<DealDirection> = buySellButtons.directionChanges()

    // Built once on first access, which needs an attached activity that implements
    // DealingComponentContainer. The orderTypeSubject is handed to the module so that components
    // share this fragment's order type stream.
    val component: FxDealTicketParentComponent by unsafeLazy {
        (activity as DealingComponentContainer).marketInjector().plus(
            FxDealTicketParentComponentModule(orderTypeSubject)
        )
    }
}
