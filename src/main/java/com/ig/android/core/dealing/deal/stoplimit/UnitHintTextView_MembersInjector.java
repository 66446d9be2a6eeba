/*
 * Writes a UnitHintPresenter into the presenter field of an existing UnitHintTextView, using one
 * provider lookup per injectMembers call.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitHintTextView_MembersInjector
    implements MembersInjector<UnitHintTextView> {
  private final Provider<UnitHintPresenter> presenterProvider;

  public UnitHintTextView_MembersInjector(Provider<UnitHintPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnitHintTextView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnitHintTextView instance, UnitHintPresenter presenter) {
    // A direct field write from this package, with no null check.
    instance.presenter = presenter;
  }
}
