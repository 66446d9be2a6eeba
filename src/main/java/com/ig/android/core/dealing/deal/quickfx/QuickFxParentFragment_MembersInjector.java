/*
 * Fills the presenter field of a QuickFxParentFragment after it is constructed, drawing a
 * presenter from the provider each time injectMembers runs.
 */
package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxParentFragment.
 */
public final class QuickFxParentFragment_MembersInjector implements MembersInjector<QuickFxParentFragment> {
  private final Provider<QuickFxParentPresenter> presenterProvider;

  public QuickFxParentFragment_MembersInjector(Provider<QuickFxParentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuickFxParentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuickFxParentFragment instance,
      QuickFxParentPresenter presenter) {
    // Field assignment needs package visibility; repeated injection overwrites the previous
    // presenter.
    instance.presenter = presenter;
  }
}
