/*
 * Supplies a MinMaxQuantityHintLayout with its MinMaxQuantityHintPresenter. injectMembers obtains
 * the presenter from the stored Provider and passes it to the static injectPresenter, which writes
 * it into the layout's presenter field.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinMaxQuantityHintLayout_MembersInjector
    implements MembersInjector<MinMaxQuantityHintLayout> {
  private final Provider<MinMaxQuantityHintPresenter> presenterProvider;

  public MinMaxQuantityHintLayout_MembersInjector(
      Provider<MinMaxQuantityHintPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MinMaxQuantityHintLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MinMaxQuantityHintLayout instance, MinMaxQuantityHintPresenter presenter) {
    // Direct field write, so the field needs at least package visibility.
    instance.presenter = presenter;
  }
}
