/*
 * Builds an ActivitiesHistoryPresenter from an ActivitiesHistoryInteractor and a StringResolver.
 * The two providers are held until get(), which resolves both and constructs a new presenter on
 * each call. newActivitiesHistoryPresenter performs the same construction for callers with
 * resolved values.
 */
package com.ig.android.core.dealing.history.presentation;

import com.ig.android.core.dealing.history.interactors.ActivitiesHistoryInteractor;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesHistoryPresenter_Factory implements Factory<ActivitiesHistoryPresenter> {
  private final Provider<ActivitiesHistoryInteractor> interactorProvider;

  private final Provider<StringResolver> resolverProvider;

  public ActivitiesHistoryPresenter_Factory(
      Provider<ActivitiesHistoryInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider) {
    this.interactorProvider = interactorProvider;
    this.resolverProvider = resolverProvider;
  }

  public static ActivitiesHistoryPresenter newActivitiesHistoryPresenter(ActivitiesHistoryInteractor interactor,
      StringResolver resolver) {
    return new ActivitiesHistoryPresenter(interactor, resolver);
  }

  /**
   * Stores the providers without resolving them.
   */
  public static ActivitiesHistoryPresenter_Factory create(
      Provider<ActivitiesHistoryInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider) {
    return new ActivitiesHistoryPresenter_Factory(interactorProvider, resolverProvider);
  }

  @Override
  public ActivitiesHistoryPresenter get() {
    // The interactor is resolved before the resolver, in constructor parameter order.
    return newActivitiesHistoryPresenter(interactorProvider.get(), resolverProvider.get());
  }
}
