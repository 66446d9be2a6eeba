/*
 * Produces QuickClosePositionPresenter objects for Dagger from a stream of model validation
 * states, a deal submitter, a string resolver and a direction. get resolves the four providers in
 * that order and forwards their values to newInstance, which performs the construction, so each
 * get yields a separate presenter.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.markets.data.Direction;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel;
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class QuickClosePositionPresenter_Factory implements Factory<QuickClosePositionPresenter> {
  private final Provider<Observable<ModelValidationStatus>> validationStatusProvider;

  /**
   * Submitter type arguments must match the presenter constructor exactly
   * (QuickClosePositionModel, TicketStreams and Direction), because Dagger looks bindings up by
   * their full generic type.
   */
  private final Provider<DealSubmitter<QuickClosePositionModel, TicketStreams, Direction>> submitterProvider;

  private final Provider<StringResolver> resolverProvider;

  /**
   * Direction is bound on its own, apart from its use as the submitter's third type argument.
   */
  private final Provider<Direction> directionProvider;

  public QuickClosePositionPresenter_Factory(
      Provider<Observable<ModelValidationStatus>> validationStatusProvider,
      Provider<DealSubmitter<QuickClosePositionModel, TicketStreams, Direction>> submitterProvider,
      Provider<StringResolver> resolverProvider, Provider<Direction> directionProvider) {
    this.validationStatusProvider = validationStatusProvider;
    this.submitterProvider = submitterProvider;
    this.resolverProvider = resolverProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public QuickClosePositionPresenter get() {
    return newInstance(validationStatusProvider.get(), submitterProvider.get(), resolverProvider.get(), directionProvider.get());
  }

  public static QuickClosePositionPresenter newInstance(
      Observable<ModelValidationStatus> validationStatusOperator, DealSubmitter<QuickClosePositionModel, TicketStreams, Direction> submitter,
      StringResolver resolver, Direction direction) {
    return new QuickClosePositionPresenter(validationStatusOperator, submitter, resolver, direction);
  }
}
