/*
 * Builds CloseFxPositionPresenter instances for Dagger. get() asks each of the five stored
 * providers for a value and passes them to newInstance, which calls the presenter constructor with
 * the arguments in the same order. The submitter and ticket binder are typed on
 * ClosePositionModel, ClosePositionStreams and Data, which ties them to the close-position flow.
 * Apart from the providers no state is kept and nothing is cached, so each get() call constructs a
 * new presenter.
 */
package com.ig.android.core.dealing.deal.fxticket.close;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.fxticket.FxAdvancedDealingInputMapper;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CloseFxPositionPresenter_Factory implements Factory<CloseFxPositionPresenter> {
  private final Provider<DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>> dealSubmitterProvider;

  private final Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> dealTicketBinderProvider;

  /**
   * Supplies the stream of position details the presenter is given. The wildcard lets a stream of
   * any PositionDetails subtype be bound.
   */
  private final Provider<Flowable<? extends PositionDetails>> positionsFlowableProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  private final Provider<FxAdvancedDealingInputMapper> inputMapperProvider;

  public CloseFxPositionPresenter_Factory(
      Provider<DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>> dealSubmitterProvider,
      Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> dealTicketBinderProvider,
      Provider<Flowable<? extends PositionDetails>> positionsFlowableProvider,
      Provider<DealingTracker> dealingTrackerProvider,
      Provider<FxAdvancedDealingInputMapper> inputMapperProvider) {
    this.dealSubmitterProvider = dealSubmitterProvider;
    this.dealTicketBinderProvider = dealTicketBinderProvider;
    this.positionsFlowableProvider = positionsFlowableProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
    this.inputMapperProvider = inputMapperProvider;
  }

  @Override
  public CloseFxPositionPresenter get() {
    // The five providers are queried left to right when get() runs, not when the factory is built,
    // so each presenter gets the values the providers return at that moment.
    return newInstance(dealSubmitterProvider.get(), dealTicketBinderProvider.get(), positionsFlowableProvider.get(), dealingTrackerProvider.get(), inputMapperProvider.get());
  }

  /**
   * Static entry point for building a presenter from values already in hand, without going through
   * the providers.
   */
  public static CloseFxPositionPresenter newInstance(
      DealSubmitter<ClosePositionModel, ClosePositionStreams, Data> dealSubmitter,
      DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams> dealTicketBinder,
      Flowable<? extends PositionDetails> positionsFlowable, DealingTracker dealingTracker,
      FxAdvancedDealingInputMapper inputMapper) {
    return new CloseFxPositionPresenter(dealSubmitter, dealTicketBinder, positionsFlowable, dealingTracker, inputMapper);
  }
}
