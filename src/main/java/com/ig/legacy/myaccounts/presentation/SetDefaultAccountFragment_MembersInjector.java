/*
 * Sets the fragment's package-private presenter field from the Dagger provider on each
 * injectMembers call; the static injectPresenter assigns an instance already in hand.
 */
package com.ig.legacy.myaccounts.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDefaultAccountFragment_MembersInjector implements MembersInjector<SetDefaultAccountFragment> {
  private final Provider<SetDefaultAccountPresenter> presenterProvider;

  public SetDefaultAccountFragment_MembersInjector(
      Provider<SetDefaultAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetDefaultAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetDefaultAccountFragment instance,
      SetDefaultAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
