/*
 * Builds DealTicketAvailabilityValidationPresenter from an Observable of DealAvailabilityType
 * values, a string resolver, the deal in-progress subject and a DealTicketAvailabilityChecker.
 * get() resolves the four Providers in that order and passes them to newInstance, which calls the
 * presenter constructor. There is no static create(), so the factory is made with its public
 * constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DealTicketAvailabilityValidationPresenter_Factory implements Factory<DealTicketAvailabilityValidationPresenter> {
  private final Provider<Observable<DealAvailabilityType>> availabilityObservableProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * The DealSubmitter factory also receives the DealInProgressSubject type. Whether the two get
   * one shared instance depends on how that binding is scoped.
   */
  private final Provider<DealInProgressSubject> inProgressSubjectProvider;

  private final Provider<DealTicketAvailabilityChecker> availabilityCheckerProvider;

  public DealTicketAvailabilityValidationPresenter_Factory(
      Provider<Observable<DealAvailabilityType>> availabilityObservableProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DealInProgressSubject> inProgressSubjectProvider,
      Provider<DealTicketAvailabilityChecker> availabilityCheckerProvider) {
    this.availabilityObservableProvider = availabilityObservableProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.inProgressSubjectProvider = inProgressSubjectProvider;
    this.availabilityCheckerProvider = availabilityCheckerProvider;
  }

  @Override
  public DealTicketAvailabilityValidationPresenter get() {
    // Each call builds a new presenter. A Provider that throws stops construction before the later
    // dependencies are resolved.
    return newInstance(availabilityObservableProvider.get(), stringResolverProvider.get(), inProgressSubjectProvider.get(), availabilityCheckerProvider.get());
  }

  public static DealTicketAvailabilityValidationPresenter newInstance(
      Observable<DealAvailabilityType> availabilityObservable, StringResolver stringResolver,
      DealInProgressSubject inProgressSubject, DealTicketAvailabilityChecker availabilityChecker) {
    return new DealTicketAvailabilityValidationPresenter(availabilityObservable, stringResolver, inProgressSubject, availabilityChecker);
  }
}
