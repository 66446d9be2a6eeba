/*
 * Injects a TurboInfoPresenter into a TurboInfoDialogFragment by writing its presenter field.
 * injectMembers resolves the presenter from the stored provider, and the static injectPresenter
 * sets one the caller already has.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TurboInfoDialogFragment_MembersInjector
    implements MembersInjector<TurboInfoDialogFragment> {
  private final Provider<TurboInfoPresenter> presenterProvider;

  public TurboInfoDialogFragment_MembersInjector(
      Provider<TurboInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TurboInfoDialogFragment instance) {
    // Each call asks the provider again, so fragments get a shared or a fresh presenter according
    // to the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TurboInfoDialogFragment instance, TurboInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
