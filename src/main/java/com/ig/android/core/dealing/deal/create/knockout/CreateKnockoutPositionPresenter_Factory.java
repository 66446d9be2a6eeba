/*
 * Builds the knockout create-position presenter for Dagger from eleven providers held as fields.
 * The constructor only stores the providers, and nothing is resolved until get() runs. get()
 * resolves ten of them and forwards them to the static newInstance, which calls the presenter
 * constructor in a fixed argument order. The resulting-position controller is the exception: its
 * provider itself is handed to the presenter, so the presenter decides when, and how often, a
 * controller is obtained.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper;
import com.ig.android.core.dealing.deal.create.ResultingPositionController;
import com.ig.android.core.dealing.deal.create.SubmitButtonTextProvider;
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateKnockoutPositionPresenter_Factory implements Factory<CreateKnockoutPositionPresenter> {
  /**
   * The submitter and binder use the same three type arguments in different orders, so these
   * generic signatures must match the bindings exactly or Dagger cannot resolve them.
   */
  private final Provider<DealSubmitter<CreatePositionModel, KnockoutCreatePositionStreams, Data>> submitterProvider;

  private final Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider;

  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<SubmitButtonTextProvider> submitButtonTextProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  /**
   * Kept as a Provider and passed on unresolved, unlike every other dependency here.
   */
  private final Provider<ResultingPositionController> resultingPositionControllerProvider;

  private final Provider<StopLimitInputChangesMapper> stopLimitInputChangesMapperProvider;

  private final Provider<AdvancedDealingInputMapper> advancedDealingInputMapperProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DealingTracker> trackerProvider;

  private final Provider<JapaneseNewKnockoutTicketEnabledProvider> ticketEnabledProvider;

  /**
   * Stores the providers in the same order as the presenter constructor's parameters.
   */
  public CreateKnockoutPositionPresenter_Factory(
      Provider<DealSubmitter<CreatePositionModel, KnockoutCreatePositionStreams, Data>> submitterProvider,
      Provider<DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>> binderProvider,
      Provider<MarketDealerStreams> streamsProvider,
      Provider<SubmitButtonTextProvider> submitButtonTextProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<ResultingPositionController> resultingPositionControllerProvider,
      Provider<StopLimitInputChangesMapper> stopLimitInputChangesMapperProvider,
      Provider<AdvancedDealingInputMapper> advancedDealingInputMapperProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DealingTracker> trackerProvider,
      Provider<JapaneseNewKnockoutTicketEnabledProvider> ticketEnabledProvider) {
    this.submitterProvider = submitterProvider;
    this.binderProvider = binderProvider;
    this.streamsProvider = streamsProvider;
    this.submitButtonTextProvider = submitButtonTextProvider;
    this.configurationProvider = configurationProvider;
    this.resultingPositionControllerProvider = resultingPositionControllerProvider;
    this.stopLimitInputChangesMapperProvider = stopLimitInputChangesMapperProvider;
    this.advancedDealingInputMapperProvider = advancedDealingInputMapperProvider;
    this.localeProvider = localeProvider;
    this.trackerProvider = trackerProvider;
    this.ticketEnabledProvider = ticketEnabledProvider;
  }

  /**
   * Lets callers build the presenter from ready instances without Dagger. Argument positions
   * mirror the presenter constructor, so adding a dependency means changing the constructor, this
   * signature, the fields and get() together.
   */
  public static CreateKnockoutPositionPresenter newInstance(
      DealSubmitter<CreatePositionModel, KnockoutCreatePositionStreams, Data> submitter,
      DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams> binder,
      MarketDealerStreams streams, SubmitButtonTextProvider submitButtonTextProvider,
      DealingConfiguration configuration,
      Provider<ResultingPositionController> resultingPositionControllerProvider,
      StopLimitInputChangesMapper stopLimitInputChangesMapper,
      AdvancedDealingInputMapper advancedDealingInputMapper, LocaleProvider localeProvider,
      DealingTracker tracker, JapaneseNewKnockoutTicketEnabledProvider ticketEnabledProvider) {
    return new CreateKnockoutPositionPresenter(submitter, binder, streams, submitButtonTextProvider, configuration, resultingPositionControllerProvider, stopLimitInputChangesMapper, advancedDealingInputMapper, localeProvider, tracker, ticketEnabledProvider);
  }

  @Override
  public CreateKnockoutPositionPresenter get() {
    // Each call constructs a new presenter and calls get() on each of the ten resolved providers.
    // Whether those dependencies are fresh or shared across presenters depends on how the
    // providers are scoped, not on this factory.
    return newInstance(submitterProvider.get(), binderProvider.get(), streamsProvider.get(), submitButtonTextProvider.get(), configurationProvider.get(), resultingPositionControllerProvider, stopLimitInputChangesMapperProvider.get(), advancedDealingInputMapperProvider.get(), localeProvider.get(), trackerProvider.get(), ticketEnabledProvider.get());
  }
}
