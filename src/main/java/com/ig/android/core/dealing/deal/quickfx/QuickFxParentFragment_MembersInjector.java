package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickFxParentFragment. The constructor's provider goes unused.
 */
public final class QuickFxParentFragment_MembersInjector implements MembersInjector<QuickFxParentFragment> {
  public QuickFxParentFragment_MembersInjector(Provider<QuickFxParentPresenter> presenterProvider) {
  }

  /**
   * Overwrites the fragment's presenter with the argument, null included.
   */
  public static void injectPresenter(QuickFxParentFragment instance,
      QuickFxParentPresenter presenter) {
    instance.presenter = presenter;
  }
}
