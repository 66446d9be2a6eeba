package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfHeaderLabels_MembersInjector
    implements MembersInjector<MtfHeaderLabels> {
  /**
   * Provider is unused; only injectPresenter sets the field.
   */
  public MtfHeaderLabels_MembersInjector(Provider<MtfHeaderLabelsPresenter> presenterProvider) {}

  public static void injectPresenter(MtfHeaderLabels instance,
      MtfHeaderLabelsPresenter presenter) {
    // Null is accepted and stored as is.
    instance.presenter = presenter;
  }
}
