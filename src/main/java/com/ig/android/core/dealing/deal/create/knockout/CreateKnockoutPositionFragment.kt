/*
 * Builds the screen for opening a knockout position and connects its views to
 * CreateKnockoutPositionPresenter, which calls back through CreateKnockoutPositionView to choose
 * which price, margin or risk widgets to add. A Dagger component is built once from the hosting
 * activity and injects the presenter, the inflated views and each widget added later. Level text
 * and size text are combined into ViewData for the presenter, and size text is also pushed into a
 * subject handed to the component's module. Input subscriptions are bound when the page is shown
 * and disposed when it is hidden, and presenter state passes through a BundleState.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.ig.android.core.base.BundleState
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitComponentProvider
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitContainerFragment
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.CreateKnockoutPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.CreateKnockoutPositionTicketModule
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitModule
import com.ig.android.core.dealing.di.tickets.PremiumModule
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.trade.positions.KnockoutConstants
import com.ig.android.core.dealing.widget.AvailableToWithdrawLayout
import com.ig.android.core.dealing.widget.CommissionLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.MaximumRiskLayout
import com.ig.android.core.dealing.widget.PremiumLayout
import com.ig.android.core.dealing.widget.button.DealButton
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.KnockoutsBuySellButtons
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_create_knockout_position.*
import kotlinx.android.synthetic.main.view_size.size
import javax.inject.Inject

class CreateKnockoutPositionFragment
    : PagerVisibilityAwareFragment(), CreateKnockoutPositionView,
    KnockoutLevelSelectionListener, CreatePositionStopLimitComponentProvider {

    // One fixed direction taken from KnockoutConstants, shared by the stop-limit and premium
    // subcomponents so both see the same direction.
    private val dealDirection = Observable.just(KnockoutConstants.direction.toDealDirectionFromMarket())
    // Built on first use, in onCreate, so it needs the activity and throws a ClassCastException if
    // the activity is not a DealingComponentContainer. Because it is lazy, sizeChanges (declared
    // below) is already initialised when the module captures it; an eager initialiser here would
    // pass null.
    private val component: CreateKnockoutPositionTicketComponent by unsafeLazy {
        (activity as DealingComponentContainer).createKnockoutPositionInjector().createKnockoutPositionTicketComponent(
                CreateKnockoutPositionTicketModule(sizeChanges)
        )
    }

    @Inject
    lateinit var presenter: CreateKnockoutPositionPresenter
    // Replays the latest size text to whatever the component's module gives it to; fed only from
    // inputChanges.
    private val sizeChanges = BehaviorSubject.create<String>()

    override fun advancedInputChanges() = advancedOptions.inputChanges()

    // The child fragment exists only after onViewCreated has added it to
    // stopLimitFragmentContainer; calling this earlier fails on the cast.
    override fun stopLimitInputChanges() = (childFragmentManager.findFragmentById(R.id.stopLimitFragmentContainer)
            as CreatePositionStopLimitContainerFragment).getStopLimitData()

    override fun setLevelText(knockoutLevel: String) {
        this.knockoutLevel.text = knockoutLevel
    }

    // The flag enables or disables clicks on the level field, which is the source for
    // levelRefreshes.
    override fun setLevelFieldEnabled(enabled: Boolean) {
        knockoutLevel.isEnabled = enabled
    }

    // The chosen level comes back through onLevelSelected, since this fragment is the
    // KnockoutLevelSelectionListener.
    override fun setLevels(levels: List<String>, selectedLevel: String) =
            KnockoutLevelsDialogFragment.show(childFragmentManager, levels, selectedLevel)

    override fun hideKeyboard() {
        activity?.let {
            it.hideKeyboard()
        }
    }

    override fun showNewKnockoutLayout() {
        // Index 0 places the new layout first in the container; each call adds another layout, so
        // the presenter should call it once per view.
        optionPriceInfoContainer.addView(
            SimpleOptionPriceInformationLayout(requireContext()).apply {
                component.inject(this)
                registerObservers(this)
        }, 0)
    }

    override fun showEmphasisedUnderlyingPrices() {
        underlyingPriceContainer.addView(
            EmphasiseUnderlyingPricesLayout(requireContext()).apply {
                component.inject(this)
                // Child views inside the layout need their own inject calls, so they are found by
                // id after the layout is built.
                component.inject(findViewById<KnockoutDirectionTextView>(R.id.emphasiseKnockoutDirection))
                component.inject(findViewById<EmphasiseUnderlyingPriceLayout>(R.id.emphasiseUnderlyingBid))
                component.inject(findViewById<EmphasiseUnderlyingPriceLayout>(R.id.emphasiseUnderlyingOffer))
                registerObservers(this)
        }, 0)
    }

    override fun showUnderlyingPrices() {
        underlyingPriceContainer.addView(
                UnderlyingPricesLayout(requireContext()).apply {
                    component.inject(this)
                    component.inject(findViewById<KnockoutDirectionTextView>(R.id.knockoutDirection))
                    component.inject(findViewById<UnderlyingPriceTextView>(R.id.underlyingBid))
                    component.inject(findViewById<UnderlyingPriceTextView>(R.id.underlyingOffer))
                    registerObservers(this)
                }, 0)
    }

    override fun showDetailedOptionPriceInformation() {
        optionPriceInfoContainer.addView(
                DetailedOptionPriceInformationLayout(requireContext()).apply {
                    component.inject(this)
                    // The buy and sell DealButtons, and the additional-info view inside each, are
                    // reached through nested lookups and injected one by one.
                    component.inject(findViewById<KnockoutsBuySellButtons>(R.id.knockoutsBuySellButton)
                            .findViewById<DealButton>(R.id.buyButton))
                    component.inject(findViewById<KnockoutsBuySellButtons>(R.id.knockoutsBuySellButton)
                            .findViewById<DealButton>(R.id.sellButton))
                    component.inject(findViewById<KnockoutsBuySellButtons>(R.id.knockoutsBuySellButton)
                            .findViewById<DealButton>(R.id.buyButton)
                            .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
                    component.inject(findViewById<KnockoutsBuySellButtons>(R.id.knockoutsBuySellButton)
                            .findViewById<DealButton>(R.id.sellButton)
                            .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
                    registerObservers(this)
                }, 0)
    }

    override fun setSubmitText(@StringRes textRes: Int) {
        submit.setText(textRes)
    }

    // Reuses a key/value row: the label is set from resources and only the value comes from the
    // presenter.
    override fun showResultingPosition(value: String) {
        resultingPosition.changeVisibility(true)
        resultingPosition.findViewById<TextView>(R.id.key).text = getString(R.string.resulting_position)
        resultingPosition.findViewById<TextView>(R.id.newDealValue).text = value
    }

    override fun levelRefreshes() = knockoutLevel.debouncedClicks()

    override fun submitClicks() = submit.debouncedClicks()

    override fun showAdditionalFields() {
        perPipContainer.changeVisibility(true)
        // Shows the container and appends a ValuePerPipLayout each time it is called.
        perPipContainer.addView(ValuePerPipLayout(context!!).apply { component.inject(this) })
    }

    override fun inputChanges(): Observable<ViewData> {
        // combineLatest emits nothing until both the level text and the size text have emitted
        // once, and then re-emits on each change of either.
        return Observable.combineLatest(
                knockoutLevel.afterTextChanged(),
                size.value
                        .afterTextChanged()
                        .doOnNext { sizeChanges.onNext(it) },
                CreateKnockoutPositionFragmentInputChangesInlinedCombineLatestClosure()
        )
    }

    // The margin and maximum-risk variants insert different widgets at the same position in
    // submitContainer; only one of them should be called per view.
    override fun showMargin() {
        submitContainer.addView(
                MarginLayout(requireContext()).apply {
                    layoutParams = createSubmitLayoutParams()
                    component.inject(this)
                    registerObservers(this)
                }, 0)
    }

    override fun showMaximumRisk() {
        submitContainer.addView(
                MaximumRiskLayout(requireContext()).apply {
                    layoutParams = createSubmitLayoutParams()
                    component.inject(this)
                    registerObservers(this)
                }, 0)
    }

    // Uses the shared dealDirection, so stop and limit inputs are built for the same direction as
    // the premium layout.
    override fun getStopLimitComponent() =
            component.createStopLimitComponent(CreatePositionStopLimitModule(dealDirection))

    // Forwards the level picked in KnockoutLevelsDialogFragment, which the presenter is expected
    // to reflect through setLevelText.
    override fun onLevelSelected(level: String) {
        presenter.setSelectedKnockoutLevel(level)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_create_knockout_position, container, false).also {
                // Injection of the inflated views happens here, before onViewCreated attaches the
                // presenter, so these widgets are ready when the presenter starts.
                bindViews(it)
            }

    private fun createSubmitLayoutParams(): LinearLayout.LayoutParams {
        // Zero width with weight 1 lets the widget take the space left in a horizontal
        // LinearLayout, beside the submit button.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
        layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.spacing_16)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        return layoutParams
    }

    private fun injectDependencies() {
        component.inject(this)
    }

    private fun bindViews(view: View) {
        with(component) {
            injectSizeLayout(view.findViewById<SizeLayout>(R.id.sizeLayout))
            // The size field and its plus and minus buttons are nested in sizeLayout, so each
            // lookup starts from sizeLayout.
            injectIncrementalSizeEditText(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById(R.id.size))
            injectLongClickableButton(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size)
                            .findViewById(R.id.plusButton))
            injectLongClickableButton(view.findViewById<SizeLayout>(R.id.sizeLayout).findViewById<IncrementalSizeEditText>(R.id.size)
                    .findViewById(R.id.minusButton))
            injectSizeAdditionalInfoTextView(view.findViewById(R.id.sizeAdditionalInfo))
            inject(view.findViewById<AvailableToWithdrawLayout>(R.id.availableToWithdrawLayout))
            inject(view.findViewById<CommissionLayout>(R.id.commissionLayout))
            inject(view.findViewById<DealSubmitButton>(R.id.submit))
            // Premium gets its own subcomponent, built with the same dealDirection as the
            // stop-limit component.
            premiumComponent(PremiumModule(dealDirection)).injectPremiumLayout(view.findViewById<PremiumLayout>(R.id.premiumLayout))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stop-limit child must be added before the presenter attaches, because
        // stopLimitInputChanges looks it up by container id.
        CreatePositionStopLimitContainerFragment.addStopLimitFragment(
                childFragmentManager, R.id.stopLimitFragmentContainer)
        presenter.attachView(this, BundleState(savedInstanceState))
        // Passes true only on a fresh start with no saved state, so a restored screen is not
        // treated as new.
        sizeLayout.attachPresenter(savedInstanceState == null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves presenter state into the same bundle that onViewCreated wraps and hands back on
        // restore.
        presenter.saveState(BundleState(outState))
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // Input subscriptions exist only while the page is visible in the pager; dispatchHidden
        // disposes them.
        presenter.bindInputs()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.dispose()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Runs once, on the first time the page becomes visible, and calls presenter.trackClose.
        presenter.trackClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onViewCreated, which uses the injected presenter.
        injectDependencies()
    }

    override fun onDestroyView() {
        // Detaches before the views go away so the presenter does not keep references to destroyed
        // views.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments; the screen gets its data from the injected component, not from
         * fragment arguments.
         */
        fun newInstance(): CreateKnockoutPositionFragment =
            CreateKnockoutPositionFragment()
    }
}
