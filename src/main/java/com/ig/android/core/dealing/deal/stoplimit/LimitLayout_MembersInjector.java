/*
 * Fills a LimitLayout with a LimitPresenter and an Observable of StopLimitUnit changes.
 * injectMembers reads both providers, presenter first, and assigns each value through its own
 * static setter, which callers may also use directly.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LimitLayout_MembersInjector implements MembersInjector<LimitLayout> {
  private final Provider<LimitPresenter> presenterProvider;

  private final Provider<Observable<StopLimitUnit>> limitUnitChangesProvider;

  public LimitLayout_MembersInjector(
      Provider<LimitPresenter> presenterProvider,
      Provider<Observable<StopLimitUnit>> limitUnitChangesProvider) {
    this.presenterProvider = presenterProvider;
    this.limitUnitChangesProvider = limitUnitChangesProvider;
  }

  @Override
  public void injectMembers(LimitLayout instance) {
    injectPresenter(instance, presenterProvider.get());
    // The presenter is set before the unit stream, so if the stream provider throws, the layout
    // keeps only the presenter.
    injectLimitUnitChanges(instance, limitUnitChangesProvider.get());
  }

  public static void injectPresenter(LimitLayout instance, LimitPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLimitUnitChanges(
      LimitLayout instance, Observable<StopLimitUnit> limitUnitChanges) {
    // Stores the stream without subscribing to it, so no unit value is read during injection.
    instance.limitUnitChanges = limitUnitChanges;
  }
}
