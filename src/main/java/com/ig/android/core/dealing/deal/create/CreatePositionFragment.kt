/*
 * Shows the ticket for opening a position: it inflates the layout, injects dependencies into each
 * child view and exposes user input to the presenter as Rx streams. Injection of the fragment
 * itself happens in onCreate, so the lateinit fields are set before onCreateView uses the
 * decorator. The presenter is attached in onViewCreated, started and released as the pager shows
 * and hides this page, and detached in onDestroyView. The direction picked on the buy/sell buttons
 * is copied into directionSubject, and every stop/limit component built here reads from it.
 */
package com.ig.android.core.dealing.deal.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.textChanges
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitComponentProvider
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitContainerFragment
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData
import com.ig.android.core.dealing.deal.newdeal.presentation.NotionalValueLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.MarketInjector
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitComponent
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitModule
import com.ig.android.core.dealing.di.tickets.PremiumModule
import com.ig.core.android.commons.view.hideKeyboard

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_create_position.*
import kotlinx.android.synthetic.main.fragment_create_position.view.*
import kotlinx.android.synthetic.main.emphasise_price_buy_sell_buttons.view.buyButton
import kotlinx.android.synthetic.main.emphasise_price_buy_sell_buttons.view.sellButton
import kotlinx.android.synthetic.main.emphasise_price_deal_button.view.additionalInfo
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.minusButton
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.plusButton
import kotlinx.android.synthetic.main.view_new_deal_value.view.key
import kotlinx.android.synthetic.main.view_new_deal_value.view.newDealValue
import kotlinx.android.synthetic.main.view_size.size
import kotlinx.android.synthetic.main.view_size.view.size

class CreatePositionFragment : PagerVisibilityAwareFragment(), CreatePositionView,
    CreatePositionStopLimitComponentProvider {

    @Inject
    lateinit var decorator: DealScreenDecorator
    /**
     * Its lifecycle is driven from here: attach in onViewCreated, start and release on pager
     * visibility, detach before the view is destroyed.
     */
    @Inject
    lateinit var presenter: CreatePositionPresenter
    /**
     * The qualifier picks the create-position binding, and onCreate registers the instance as a
     * lifecycle observer of this fragment.
     */
    @field:CreatePositionOrderTypeDeterminer
    @Inject
    lateinit var positionOrderTypeDeterminer: PositionOrderTypeDeterminer
    // A new component is built on every call, each bound to the same directionSubject, so callers
    // should keep the instance they get rather than call it again.
    override fun getStopLimitComponent(): CreatePositionStopLimitComponent =
        marketInjector
            .getInboxMessageListServiceLocator()
            .createStopLimitComponent(CreatePositionStopLimitModule(directionSubject))
    /**
     * This is read again on each access and casts the host, so it throws if the fragment is
     * detached or the activity does not implement DealingComponentContainer.
     */
    private val marketInjector: MarketInjector
        get() = (activity as DealingComponentContainer).marketInjector()
    /**
     * BehaviorSubject replays the latest direction, so a stop/limit component subscribing later
     * still gets the current choice. It stays empty until inputChanges is subscribed and a
     * direction is emitted.
     */
    private val directionSubject: BehaviorSubject<DealDirection> = BehaviorSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_position, viewGroup, false)
        // Child views get their dependencies before the view is returned, so they are ready when
        // onViewCreated attaches presenters to them.
        injectViews(view)
        decorator.decorate(view)
        return view
    }

    private fun injectViews(view: View) {
        val component = marketInjector.getInboxMessageListServiceLocator()
        component.inject(view.buySellButtons.buyButton)
        component.inject(view.buySellButtons.sellButton)
        component.inject(view.buySellButtons.buyButton.additionalInfo)
        component.inject(view.buySellButtons.sellButton.additionalInfo)
        component.injectSizeLayout(view.sizeLayout)
        component.injectIncrementalSizeEditText(view.sizeLayout.size)
        component.injectLongClickableButton(view.sizeLayout.size.plusButton)
        component.injectLongClickableButton(view.sizeLayout.size.minusButton)
        component.injectSizeAdditionalInfoTextView(view.sizeAdditionalInfo)
        component.inject(view.availableToWithdrawLayout)
        component.inject(view.commissionLayout)
        component.inject(view.marginLayout)
        component.inject(view.vanillaOptionsMarginLayout)
        component.injectDelayedMarketInfoLayout(view.delayedMarketInfo)
        component.injectForceOpenNetOffLayout(view.forceOpenNetOff)
        component.inject(view.marketRates)
        component.inject(view.submit)
        component.inject(view.spreadTextView)
        // The premium sub-component is fed the live buy/sell direction stream rather than a fixed
        // value.
        component.premiumComponent(PremiumModule(view.buySellButtons.directionChanges()))
            .injectPremiumLayout(view.premiumLayout)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // stopLimitInputChanges looks the child up by this container id and casts it, so the child
        // must be added here before the presenter asks for stop/limit input.
        CreatePositionStopLimitContainerFragment.addStopLimitFragment(childFragmentManager,
            R.id.stopLimitFragmentContainer)
        // bundle == null is true only on a fresh creation, not on restore, so the presenter and
        // the size layout can tell whether to apply initial state.
        presenter.attach(this, bundle == null)
        sizeLayout.attachPresenter(bundle == null)
        delayedMarketInfo.bindDealButtons(buySellButtons)
    }

    override fun showDirection(direction: DealDirection) {
        buySellButtons.setDirection(direction)
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        // Stops presenter work while the page is hidden in the pager; dispatchShown restarts it.
        presenter.release()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.start()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        marketInjector.getInboxMessageListServiceLocator().inject(this)
        lifecycle.addObserver(positionOrderTypeDeterminer)
    }

    override fun inputChanges(): Observable<ViewData> {
        // combineLatest emits nothing until each of the four sources has emitted once, then emits
        // on any change. For example, typing "5" with a currency and a direction already set
        // yields ViewData("5", currency, direction, forceOpen).
        return Observable.combineLatest(
            size.value.textChanges(),
            currencyLayout.observeSelectedCurrency(),
            buySellButtons.directionChanges().doOnNext(Consumer { direction ->
                directionSubject.onNext(direction)
            }),
            forceOpenNetOff.forceOpenChanges(),
            ViewDataCombiner
        )
    }

    override fun advancedInputChanges(): Observable<AdvancedData> =
        advancedOptions.inputChanges()

    override fun stopLimitInputChanges(): Observable<StopLimitData> =
        (childFragmentManager.findFragmentById(R.id.stopLimitFragmentContainer)
                as CreatePositionStopLimitContainerFragment)
            .getStopLimitData()

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun showNewDealValues() {
        newDealValuesContainer.changeVisibility(true)
        // Views already in the container are kept, so a second call appends a second pair of
        // layouts. Each layout is injected before it is added.
        newDealValuesContainer.addView(ValuePerPipLayout(newDealValuesContainer.context!!).also {
            marketInjector.getInboxMessageListServiceLocator().inject(it)
        })
        newDealValuesContainer.addView(NotionalValueLayout(newDealValuesContainer.context!!).also {
            marketInjector.getInboxMessageListServiceLocator().inject(it)
        })
    }

    override fun showResultingPosition(value: String) {
        resultingPosition.changeVisibility(true)
        // The same key/value row layout is reused, so the label is set here in code.
        resultingPosition.key.text = getString(R.string.resulting_position)
        resultingPosition.newDealValue.text = value
    }

    override fun setSubmitText(@StringRes stringRes: Int) {
        submit.setText(stringRes)
    }

    override fun setBuySellButtonsEnabled(state: Boolean) {
        buySellButtons.buyButton.isEnabled = state
        buySellButtons.sellButton.isEnabled = state
    }

    override fun submits(): Observable<Unit> {
        // Clicks are debounced, so quick repeated taps do not produce repeated submissions.
        return submit.debouncedClicks()
    }

    override fun onDestroyView() {
        // The presenter is detached before super so it drops its view references while the views
        // still exist.
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CreatePositionFragment {
            return CreatePositionFragment()
        }
    }
}
