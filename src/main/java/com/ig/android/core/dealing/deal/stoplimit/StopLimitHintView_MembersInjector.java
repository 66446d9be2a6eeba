/*
 * Injects a StopLimitHintPresenter into the presenter field of an existing StopLimitHintView,
 * taking one presenter from the provider on each injectMembers call.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopLimitHintView_MembersInjector implements MembersInjector<StopLimitHintView> {
  private final Provider<StopLimitHintPresenter> presenterProvider;

  public StopLimitHintView_MembersInjector(Provider<StopLimitHintPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StopLimitHintView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StopLimitHintView instance, StopLimitHintPresenter presenter) {
    // A plain assignment, so re-injection replaces any presenter already set.
    instance.presenter = presenter;
  }
}
