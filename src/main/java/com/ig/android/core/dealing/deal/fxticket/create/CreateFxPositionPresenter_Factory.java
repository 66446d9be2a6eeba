/*
 * Builds CreateFxPositionPresenter instances. get() asks each of six stored providers for a value
 * and passes them to newInstance, which calls the presenter constructor with the arguments in the
 * same order. Unlike the close-position presenter factory, it takes a stop/limit input changes
 * mapper and an execution options visibility provider, and no positions stream. The submitter and
 * ticket binder are typed on CreatePositionModel, CreatePositionStreams and Data, which ties them
 * to the create-position flow. Each get() constructs a new presenter.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.ExecutionOptionsVisibilityProvider;
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper;
import com.ig.android.core.dealing.deal.fxticket.FxAdvancedDealingInputMapper;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFxPositionPresenter_Factory implements Factory<CreateFxPositionPresenter> {
  private final Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> dealSubmitterProvider;

  private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> dealTicketBinderProvider;

  /**
   * Supplies the mapper for stop and limit input changes, which is passed third to the
   * constructor.
   */
  private final Provider<StopLimitInputChangesMapper> stopLimitInputChangesMapperProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  private final Provider<FxAdvancedDealingInputMapper> inputMapperProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a javax.inject
   * Provider. Its get() supplies the ExecutionOptionsVisibilityProvider.
   */
  private final Provider<ExecutionOptionsVisibilityProvider> executionOptionsVisibilityProvider;

  public CreateFxPositionPresenter_Factory(
      Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> dealSubmitterProvider,
      Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> dealTicketBinderProvider,
      Provider<StopLimitInputChangesMapper> stopLimitInputChangesMapperProvider,
      Provider<DealingTracker> dealingTrackerProvider,
      Provider<FxAdvancedDealingInputMapper> inputMapperProvider,
      Provider<ExecutionOptionsVisibilityProvider> executionOptionsVisibilityProvider) {
    this.dealSubmitterProvider = dealSubmitterProvider;
    this.dealTicketBinderProvider = dealTicketBinderProvider;
    this.stopLimitInputChangesMapperProvider = stopLimitInputChangesMapperProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
    this.inputMapperProvider = inputMapperProvider;
    this.executionOptionsVisibilityProvider = executionOptionsVisibilityProvider;
  }

  @Override
  public CreateFxPositionPresenter get() {
    // All six values are fetched when get() runs, so none of them is resolved when the factory is
    // constructed.
    return newInstance(dealSubmitterProvider.get(), dealTicketBinderProvider.get(), stopLimitInputChangesMapperProvider.get(), dealingTrackerProvider.get(), inputMapperProvider.get(), executionOptionsVisibilityProvider.get());
  }

  /**
   * Static entry point for building a presenter from values already in hand, bypassing the
   * providers.
   */
  public static CreateFxPositionPresenter newInstance(
      DealSubmitter<CreatePositionModel, CreatePositionStreams, Data> dealSubmitter,
      DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> dealTicketBinder,
      StopLimitInputChangesMapper stopLimitInputChangesMapper, DealingTracker dealingTracker,
      FxAdvancedDealingInputMapper inputMapper,
      ExecutionOptionsVisibilityProvider executionOptionsVisibilityProvider) {
    return new CreateFxPositionPresenter(dealSubmitter, dealTicketBinder, stopLimitInputChangesMapper, dealingTracker, inputMapper, executionOptionsVisibilityProvider);
  }
}
