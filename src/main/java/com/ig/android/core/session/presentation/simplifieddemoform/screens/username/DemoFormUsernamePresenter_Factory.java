/*
 * Builds a DemoFormUsernamePresenter from a local username validator, a UsernameLookupInteractor,
 * a string resolver and a session tracker. get() resolves all four providers on each call and
 * passes the results to newInstance in the constructor's order.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username;

import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormUsernamePresenter_Factory implements Factory<DemoFormUsernamePresenter> {
  private final Provider<UsernameLocalValidator> validatorProvider;

  private final Provider<UsernameLookupInteractor> lookupInteractorProvider;

  private final Provider<StringResolver> resolverProvider;

  private final Provider<SessionTracker> trackerProvider;

  public DemoFormUsernamePresenter_Factory(Provider<UsernameLocalValidator> validatorProvider,
      Provider<UsernameLookupInteractor> lookupInteractorProvider,
      Provider<StringResolver> resolverProvider, Provider<SessionTracker> trackerProvider) {
    this.validatorProvider = validatorProvider;
    this.lookupInteractorProvider = lookupInteractorProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DemoFormUsernamePresenter get() {
    // Each call returns a new presenter. The lookup interactor and the other dependencies are
    // fetched again, so whether two presenters share them depends only on the provider bindings.
    return newInstance(validatorProvider.get(), lookupInteractorProvider.get(), resolverProvider.get(), trackerProvider.get());
  }

  /**
   * Builds the presenter directly for a caller that already holds all four dependencies, keeping
   * the constructor's argument order.
   */
  public static DemoFormUsernamePresenter newInstance(UsernameLocalValidator validator,
      UsernameLookupInteractor lookupInteractor, StringResolver resolver, SessionTracker tracker) {
    return new DemoFormUsernamePresenter(validator, lookupInteractor, resolver, tracker);
  }
}
