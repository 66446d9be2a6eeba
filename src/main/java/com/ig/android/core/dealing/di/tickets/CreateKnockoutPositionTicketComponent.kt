/*
 * Declares the Dagger subcomponent that wires a knockout position ticket from six modules: the
 * knockout ticket module plus the stop-and-limit, label, size-info, validation and deal-button
 * modules. Its members-injection methods fill an instance's injected fields only when that
 * instance is passed in, so the fragment or view must go through its method before it reads those
 * fields. Two factory methods create child graphs for stop/limit editing and for premium, and both
 * children see every binding here, such as the knockout ticket streams.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SizeAdditionalInfoTextView
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.create.knockout.CreateKnockoutPositionFragment
import com.ig.android.core.dealing.deal.create.knockout.DetailedOptionPriceInformationLayout
import com.ig.android.core.dealing.deal.create.knockout.EmphasiseUnderlyingPriceLayout
import com.ig.android.core.dealing.deal.create.knockout.EmphasiseUnderlyingPricesLayout
import com.ig.android.core.dealing.deal.create.knockout.KnockoutDirectionTextView
import com.ig.android.core.dealing.deal.create.knockout.SimpleOptionPriceInformationLayout
import com.ig.android.core.dealing.deal.create.knockout.UnderlyingPriceTextView
import com.ig.android.core.dealing.deal.create.knockout.UnderlyingPricesLayout
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.widget.AvailableToWithdrawLayout
import com.ig.android.core.dealing.widget.CommissionLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.MaximumRiskLayout
import com.ig.android.core.dealing.widget.button.DealButton
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText

/**
 * CreateKnockoutPositionTicketModule takes a constructor argument, so Dagger cannot build it
 * itself; an instance must be handed over when this subcomponent is created.
 */
@Subcomponent(modules = [CreateKnockoutPositionTicketModule::class, StopAndLimitOnlyInDistanceModule::class, RegularStopLimitLabelModule::class, KnockoutSizeAdditionalInfoModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class])
interface CreateKnockoutPositionTicketComponent {

  /**
   * The module passed in supplies the deal-direction stream and picks forex or non-forex levels;
   * everything else the child resolves, such as the ticket streams, comes from this graph.
   */
  fun createStopLimitComponent(module: CreatePositionStopLimitModule): CreatePositionStopLimitComponent
  fun premiumComponent(module: PremiumModule): PremiumComponent

  fun injectSizeAdditionalInfoTextView(view: SizeAdditionalInfoTextView)

  fun injectSizeLayout(view: SizeLayout)

  fun inject(createKnockoutPositionFragment: CreateKnockoutPositionFragment)

  fun inject(detailedOptionPriceLayout: DetailedOptionPriceInformationLayout)

  fun inject(underlyingPriceLayout: EmphasiseUnderlyingPriceLayout)

  fun inject(emphasiseUnderlyingPricesLayout: EmphasiseUnderlyingPricesLayout)

  fun inject(knockoutDirectionTextView: KnockoutDirectionTextView)

  fun inject(simpleOptionPriceInformationLayout: SimpleOptionPriceInformationLayout)

  fun inject(underlyingPriceTextView: UnderlyingPriceTextView)

  fun inject(underlyingPricesLayout: UnderlyingPricesLayout)

  fun inject(marginLayout: MarginLayout)

  fun inject(valuePerPipLayout: ValuePerPipLayout)

  fun inject(availableToWithdrawLayout: AvailableToWithdrawLayout)
  fun inject(commissionLayout: CommissionLayout)

  fun inject(submitButton: DealSubmitButton)

  /**
   * CreatePositionStopLimitComponent can also inject LongClickableButton, so the bindings the
   * button receives depend on which component the caller uses.
   */
  fun injectLongClickableButton(view: LongClickableButton)

  fun inject(maximumRiskLayout: MaximumRiskLayout)

  fun inject(dealButton: DealButton)

  fun inject(additionalInfoButton: DealButtonAdditionalInfoView)

  fun injectIncrementalSizeEditText(incrementalSizeEditText: IncrementalSizeEditText)
}
