/*
 * Produces QuickFxCreatePositionTicketPresenter objects for Dagger from a deal submitter and a
 * ticket binder, both typed on CreatePositionModel, CreatePositionStreams and Data, plus market
 * dealer streams and a market status availability source. get resolves the four providers and
 * forwards them in constructor order to newInstance, the one place here where the presenter is
 * built.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFxCreatePositionTicketPresenter_Factory implements Factory<QuickFxCreatePositionTicketPresenter> {
  /**
   * Data is not imported, so it resolves within this package; the submitter and the binder both
   * use that same Data type.
   */
  private final Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> submitterProvider;

  /**
   * Binder lists its type arguments in a different order from the submitter: Data first, then
   * model and streams.
   */
  private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<MarketStatusAvailability> availabilityProvider;

  public QuickFxCreatePositionTicketPresenter_Factory(
      Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> submitterProvider,
      Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider,
      Provider<MarketDealerStreams> streamsProvider,
      Provider<MarketStatusAvailability> availabilityProvider) {
    this.submitterProvider = submitterProvider;
    this.binderProvider = binderProvider;
    this.streamsProvider = streamsProvider;
    this.availabilityProvider = availabilityProvider;
  }

  @Override
  public QuickFxCreatePositionTicketPresenter get() {
    // Every get creates a new presenter.
    return newInstance(submitterProvider.get(), binderProvider.get(), streamsProvider.get(), availabilityProvider.get());
  }

  public static QuickFxCreatePositionTicketPresenter newInstance(
      DealSubmitter<CreatePositionModel, CreatePositionStreams, Data> submitter,
      DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder,
      MarketDealerStreams streams, MarketStatusAvailability availability) {
    return new QuickFxCreatePositionTicketPresenter(submitter, binder, streams, availability);
  }
}
