package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutLevelsDialogFragment_MembersInjector implements MembersInjector<KnockoutLevelsDialogFragment> {
  public KnockoutLevelsDialogFragment_MembersInjector(
      Provider<KnockoutLevelsPresenter> presenterProvider) {}

  /**
   * Direct field assignment; the dialog's presenter field must remain package-visible.
   */
  public static void injectPresenter(KnockoutLevelsDialogFragment instance,
      KnockoutLevelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
