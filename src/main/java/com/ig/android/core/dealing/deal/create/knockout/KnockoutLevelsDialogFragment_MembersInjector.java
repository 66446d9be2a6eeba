/*
 * Injects the knockout levels dialog fragment's presenter field. injectMembers draws one
 * KnockoutLevelsPresenter from the provider, which KnockoutLevelsPresenter_Factory can satisfy
 * with a no-argument construction, and injectPresenter assigns it.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutLevelsDialogFragment_MembersInjector implements MembersInjector<KnockoutLevelsDialogFragment> {
  private final Provider<KnockoutLevelsPresenter> presenterProvider;

  public KnockoutLevelsDialogFragment_MembersInjector(
      Provider<KnockoutLevelsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KnockoutLevelsDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Field assignment only; calling it again swaps the presenter.
   */
  public static void injectPresenter(KnockoutLevelsDialogFragment instance,
      KnockoutLevelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
