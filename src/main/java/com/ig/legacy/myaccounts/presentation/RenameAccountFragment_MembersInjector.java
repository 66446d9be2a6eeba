/*
 * Injects the fragment's package-private presenter field from a Dagger provider, asking for a
 * value on each injectMembers call; the static setter assigns an instance obtained elsewhere.
 */
package com.ig.legacy.myaccounts.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameAccountFragment_MembersInjector implements MembersInjector<RenameAccountFragment> {
  private final Provider<RenameAccountPresenter> presenterProvider;

  public RenameAccountFragment_MembersInjector(
      Provider<RenameAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RenameAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RenameAccountFragment instance,
      RenameAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
